/*
 * Koin definition that builds a BannerAdManager from the Context registered in Koin. The explicit
 * type argument fixes which binding is looked up, and the lookup throws if none exists.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import admanager.BannerAdManager
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object bannerManagerLambda : (Scope, ParametersHolder) -> BannerAdManager {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerAdManager {
        return BannerAdManager(scope.get<Context>())
    }

}
