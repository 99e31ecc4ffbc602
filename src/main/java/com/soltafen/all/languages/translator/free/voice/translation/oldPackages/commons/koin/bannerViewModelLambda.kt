/*
 * Koin definition that builds a BannerAdViewModel from one dependency resolved by type.
 * bannerAdModuleLambda registers it with viewModel, so the Android ViewModel system keeps one
 * instance per owner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object bannerViewModelLambda : (Scope, ParametersHolder) -> BannerAdViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerAdViewModel {
        return BannerAdViewModel(scope.get())
    }

}
