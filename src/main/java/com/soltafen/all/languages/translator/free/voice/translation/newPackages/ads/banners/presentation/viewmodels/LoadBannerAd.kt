/*
 * Starts a banner load through the use case and routes the result: the loaded AdView goes to
 * adLiveData, and null becomes an adFailedLiveData event.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels

import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey

internal fun ViewModelBanner.loadBannerAd(
    adView: AdView,
    bannerAdKey: BannerAdKey
) {
    useCase.loadBannerAd(adView, bannerAdKey) {
        if (it != null) {
            // Setting value directly requires the callback to run on the main thread.
            adLiveData.value = it.adView
        } else {
            adFailedLiveData.value = Unit
        }
    }
}
