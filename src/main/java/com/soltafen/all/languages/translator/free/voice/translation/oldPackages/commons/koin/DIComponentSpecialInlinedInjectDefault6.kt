/*
 * Gives a FirebaseAnalyticsHelper from Koin whenever called, requesting the plain unqualified
 * definition and supplying no construction parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase.FirebaseAnalyticsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault6(val component: KoinComponent) : () -> FirebaseAnalyticsHelper? {
    override fun invoke(): FirebaseAnalyticsHelper? {
        // Scope-aware components look the helper up in their own scope; any other component goes
        // through the root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(FirebaseAnalyticsHelper::class, null, null)
    }
}
