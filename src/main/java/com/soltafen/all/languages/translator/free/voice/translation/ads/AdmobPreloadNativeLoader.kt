/*
 * Starts an asynchronous AdMob native ad request like the exit loader, but tags both the loaded-ad
 * callback and the event wrapper with 1, with AdChoices kept in the top-right corner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads

import adcallbacks.AdListenerWrapper
import adcallbacks.NativeAdLoadedListener
import android.app.Activity
import adlisteners.AdsListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Returns once the request is sent; the caller's listener is reached only through the wrapper.
 */
fun Activity.loadPreloadNativeAds(
    adId: String,
    listener: AdsListener
) {
    AdLoader.Builder(this, adId)
        .forNativeAd(NativeAdLoadedListener(1))
        .withAdListener(AdListenerWrapper(listener, 1))
        .withNativeAdOptions(
            NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        )
        .build()
        .loadAd(AdRequest.Builder().build())
}
