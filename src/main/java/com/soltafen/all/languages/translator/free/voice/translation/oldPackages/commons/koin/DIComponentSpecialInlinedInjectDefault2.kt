/*
 * Resolves an InterstitialAdManager from Koin on each call, passing along a string qualifier given
 * at construction so a named definition can be chosen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

class DIComponentSpecialInlinedInjectDefault2(val component: KoinComponent, qualifier: StringQualifier?) : () -> InterstitialAdManager? {
    /**
     * Stored as the broader Qualifier type for the get call; a null value selects the unnamed
     * default definition instead.
     */
    val qualifier: Qualifier? = qualifier

    override fun invoke(): InterstitialAdManager? {
        // Scoped components resolve within their own scope; other components resolve against the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(InterstitialAdManager::class, qualifier, null)
    }
}
