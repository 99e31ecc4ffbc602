/*
 * Gives callers a SubscriptionHandler from Koin when invoked, requesting the plain definition with
 * a null qualifier and no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.viewmodel.SubscriptionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault15(val component: KoinComponent) : () -> SubscriptionHandler? {
    override fun invoke(): SubscriptionHandler? {
        // Resolution runs against the component's scope when it implements KoinScopeComponent, and
        // against the global root scope otherwise.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(SubscriptionHandler::class, null, null)
    }
}
