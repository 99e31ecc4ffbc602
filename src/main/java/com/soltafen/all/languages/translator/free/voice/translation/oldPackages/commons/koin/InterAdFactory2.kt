/*
 * Provides a Koin definition lambda that builds an InterstitialAdManager from three dependencies
 * resolved in the calling scope.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder goes unused, so callers cannot supply constructor arguments at injection
 * time.
 */
val interHomeVoiceTextSection = { scope: Scope, _: ParametersHolder ->
    InterstitialAdManager(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
