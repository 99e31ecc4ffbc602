/*
 * Koin definition that builds a BannerAdRepository from two dependencies. Each get() takes its
 * type from the matching constructor parameter, so both types must be registered in Koin.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.data.repositories.BannerAdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object bannerRepositoryLambda : (Scope, ParametersHolder) -> BannerAdRepository {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerAdRepository {
        return BannerAdRepository(
            scope.get(),scope.get()
        )
    }

}
