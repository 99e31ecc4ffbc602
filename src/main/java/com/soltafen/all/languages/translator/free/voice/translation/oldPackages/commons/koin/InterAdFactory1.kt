/*
 * Provides a Koin definition lambda that builds an InterstitialAdManager, and each call of it
 * constructs a new instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored, and each scope.get() resolves its type from the matching
 * constructor parameter.
 */
val interHomeTextSection = { scope: Scope, _: ParametersHolder ->
    InterstitialAdManager(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
