package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.file_translator

import androidx.lifecycle.LifecycleOwner
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/** The interstitials of V3's file translator (the screen's component's), under the names it calls them by. */
val BaseActivity<*>.adsManager: ScreenAdsManager get() = ScreenAdsManager(diComponent.interAdsManager)

class ScreenAdsManager(val interstitial: InterstitialAdManager) {
    /** The interstitial shown as the screen is left. */
    val backPress: BackPressAd = BackPressAd(interstitial)
}

/** The back-press interstitial: shown for the screen (when one is there), then onDone runs. */
class BackPressAd(private val manager: InterstitialAdManager) {
    fun observe(owner: LifecycleOwner, key: InterAdKey, onDone: () -> Unit) = manager.show(key, onDone)
}
