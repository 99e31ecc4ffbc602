/*
 * Asks the presenter for a native ad by key and publishes the result: the ad to adLiveData, or a
 * Unit event on adFailedLiveData when null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey

internal fun ViewModelNative.loadNativeAd(nativeAdKey: NativeAdKey) {
    presenter.loadNativeAd(nativeAdKey) {
        if (it != null) {
            adLiveData.value = it.ad
        } else {
            adFailedLiveData.value = Unit
        }
    }
}
