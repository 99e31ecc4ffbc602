package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial

import admanager.BannerAdManager
import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import connectivity.BannerAdTracker
import helpers.ContextHelper

/**
 * V3's interstitial ads, counted per key. Ads are not rebuilt here (the Mobile Ads stand-in loads nothing): no ad is
 * ever available, so show runs the caller's next step at once.
 */
class InterstitialAdManager(
    val contextHelper: ContextHelper?,
    val tracker: BannerAdTracker?,
    val bannerAdManager: BannerAdManager?
) {
    constructor() : this(null, null, null)

    /** How often each key was asked to show. */
    val counters: HashMap<Any, Any> = CounterMapFactory()

    fun isAdAvailable(): Boolean = false

    fun loadInterAd(key: InterAdKey, onLoaded: (() -> Unit)?) {
        Log.e("AdsInformation", "${key.key} -> loadInterAd: no ad")
    }

    fun show(key: InterAdKey, onDismissed: (() -> Unit)?) {
        counters[key] = ((counters[key] as? Int) ?: 0) + 1
        onDismissed?.invoke()
    }

    fun showInterstitial(key: InterAdKey, onDismissed: (() -> Unit)?) = show(key, onDismissed)

    // load, availability and show under the A/B home's names
    fun loadAd(key: InterAdKey, onLoaded: (() -> Unit)?) = loadInterAd(key, onLoaded)

    fun isAdLoaded(): Boolean = isAdAvailable()

    fun showAd(activity: android.app.Activity, key: InterAdKey, onDismissed: (() -> Unit)?) = show(key, onDismissed)

    // availability, show and load under the A/B translation tab's names
    fun isAdReady(): Boolean = isAdAvailable()
    fun isLoaded(): Boolean = isAdAvailable()

    fun showInterstitial(activity: android.app.Activity?, key: InterAdKey, onDismissed: (() -> Unit)?) =
        show(key, onDismissed)

    fun preloadInterstitial(key: InterAdKey, onLoaded: (() -> Unit)?) = loadInterAd(key, onLoaded)
}
