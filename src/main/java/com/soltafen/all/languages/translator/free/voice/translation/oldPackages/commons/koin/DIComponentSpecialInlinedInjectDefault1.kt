/*
 * Resolves an InterstitialAdManager from Koin each time it is invoked, asking for the unqualified
 * definition with no parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DIComponentSpecialInlinedInjectDefault1(val component: KoinComponent) : () -> InterstitialAdManager? {
    override fun invoke(): InterstitialAdManager? {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to its
        // Koin instance's root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(InterstitialAdManager::class, null, null)
    }
}
