package com.soltafen.all.languages.translator.free.voice.translation.helpers

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tracks an app-open ad while it is on screen. Once it is gone, dismissed or failed to show, the
 * used ad is dropped and the next one is loaded.
 */
class AppOpenFullScreenCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.loadAd()
    }
}
