/*
 * Requests an AdMob native ad from an Activity and wires the outcome to caller-supplied objects.
 * The loaded ad goes to nativeListener, while ad events go to a listener built from the caller's
 * listener, nativeListener, the container, this activity and the native type.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads

import adcallbacks.NativeAdListener
import adcallbacks.TranslatorNativeAdLoadedListener
import android.app.Activity
import android.widget.FrameLayout
import adlisteners.AdsListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType

/**
 * Nothing is placed into container here; the function only passes it on and returns before the
 * request completes.
 */
fun Activity.loadNativeAds(
    adId: String,
    nativeListener : AdmobNativeListener,
    listener: AdsListener,
    container: FrameLayout,
    nativeType: NativeType
) {
    AdLoader.Builder(this, adId)
        .forNativeAd(TranslatorNativeAdLoadedListener(nativeListener))
        .withAdListener(NativeAdListener(listener, nativeListener, container, this, nativeType))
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
