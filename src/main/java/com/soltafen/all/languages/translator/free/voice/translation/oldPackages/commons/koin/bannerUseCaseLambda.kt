/*
 * Koin definition that builds a BannerAdUseCase from four scope lookups. Each get() takes its type
 * from the constructor parameter in that position, so reordering those parameters needs no change
 * here.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.domain.useCases.BannerAdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object bannerUseCaseLambda : (Scope, ParametersHolder) -> BannerAdUseCase {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerAdUseCase {
        return BannerAdUseCase(
            scope.get(),scope.get(),scope.get(),scope.get()
        )
    }

}
