/*
 * Koin definition that builds a BannerAdLocalDataSource with no arguments. bannerAdModuleLambda
 * registers it as a single, so everything that resolves this type shares one instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.dataSources.local.BannerAdLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object bannerLocalDataSourceLambda : (Scope, ParametersHolder) -> BannerAdLocalDataSource {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerAdLocalDataSource {
        return BannerAdLocalDataSource()
    }

}
