/*
 * Loads and keeps one portrait app-open ad for the application, using the ad unit id from the
 * string resources. fetchAd raises the loading flag before the asynchronous load, and both
 * callbacks lower it, so a call made while a load runs, or while a fresh ad is held, starts
 * nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.appopen

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * V3's app-open ad: fetchAd loads one unless one is loaded or loading; it is good for four hours.
 */
class AppOpenAdManager(private val application: Application) {

    var appOpenAd: AppOpenAd? = null
        private set
    private var isLoadingAd = false
    private var loadTime = 0L

    /**
     * An ad counts only while less than FOUR_HOURS (14,400,000 ms) have passed since loadTime; at
     * exactly four hours it has expired and fetchAd loads a new one.
     */
    fun isAdAvailable(): Boolean =
        appOpenAd != null && System.currentTimeMillis() - loadTime < FOUR_HOURS

    fun fetchAd() {
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_id), AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    private companion object {
        const val FOUR_HOURS = 4 * 60 * 60 * 1000L
    }
}
