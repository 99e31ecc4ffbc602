/*
 * Looks up a SubscriptionViewModel in Koin whenever invoked, requesting the unqualified definition
 * with no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import timer.SubscriptionViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault19(val component: KoinComponent) : () -> SubscriptionViewModel? {
    override fun invoke(): SubscriptionViewModel? {
        // Choosing between the component's scope and the root scope happens on every call, not
        // once at construction.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(SubscriptionViewModel::class, null, null)
    }
}
