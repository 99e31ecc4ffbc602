/*
 * Extension on ViewModelBanner that has the use case destroy the banner for a key, then logs it
 * and signals destroyedLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey

internal fun ViewModelBanner.destroyBannerAd(bannerAdKey: BannerAdKey) {
    // Only notify observers when a loaded banner was actually destroyed
    if (useCase.destroyBanner(bannerAdKey)) {
        Log.e("AdsInformation", "${bannerAdKey.value} -> destroyBanner: destroyed")
        // postValue hands the event to the main thread, so this may run off it.
        destroyedLiveData.postValue(Unit)
    }
}
