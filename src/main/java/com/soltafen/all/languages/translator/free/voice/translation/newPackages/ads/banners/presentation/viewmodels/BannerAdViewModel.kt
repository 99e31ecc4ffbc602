package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.domain.useCases.BannerAdUseCase

/** The name V3's banner functions give the view model. */
typealias ViewModelBanner = BannerAdViewModel

/** V3's banners for its screens: loadBannerAd and destroyBannerAd report through these three. */
class BannerAdViewModel(val useCase: BannerAdUseCase) : ViewModel() {
    /** The banner that loaded. */
    val adLiveData = MutableLiveData<AdView>()
    /** A load that brought no banner. */
    val adFailedLiveData = MutableLiveData<Unit>()
    /** A shown banner was destroyed. */
    val destroyedLiveData = MutableLiveData<Unit>()

    // The three under the A/B home's names
    val bannerLoaded: MutableLiveData<AdView> get() = adLiveData
    val bannerFailed: MutableLiveData<Unit> get() = adFailedLiveData
    val bannerCleared: MutableLiveData<Unit> get() = destroyedLiveData
}
