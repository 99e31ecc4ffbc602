/*
 * Produces a BannerAdTracker on each invocation by resolving the default unqualified Koin
 * definition, passing no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import connectivity.BannerAdTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault4(val component: KoinComponent) : () -> BannerAdTracker? {
    override fun invoke(): BannerAdTracker? {
        // A KoinScopeComponent supplies its own scope here; all other components resolve through
        // the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(BannerAdTracker::class, null, null)
    }
}
