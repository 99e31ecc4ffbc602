/*
 * Shows an app-open ad when the app returns to the foreground, unless the visible activity is one
 * of the excluded screens or the user is premium. Activity lifecycle callbacks keep
 * currentActivity and shouldShowAd up to date. The process-level ON_START observer reads both and
 * either shows the cached ad or loads a new one. A loaded ad counts as usable for four hours after
 * loadTime.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerascan.ActivityOcrCapture
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.ActivityOcrCameraX
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAllowScreenPermissions
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCropImage
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityPrivacy
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription
import java.util.Date

class AppOpenManager(myApplication: MyApp) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The cached ad and loadTime, its load time in milliseconds, are set together in onAdLoaded
     * and read together by isAdAvailable.
     */
    var appOpenAd: AppOpenAd? = null
    var loadTime: Long = 0
    var currentActivity: Activity? = null
    val application: MyApp = myApplication
    /**
     * Starts true so that a foreground event before any activity callback does not block loading;
     * it is recomputed on each activity start or resume.
     */
    var shouldShowAd = true

    /**
     * Both registrations connect this manager to the app. Without them currentActivity stays null
     * and onStart is never called.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // This method will update shouldShowAd based on the current activity
    fun updateShouldShowAd() {
        // True only when the current activity is none of the listed screens; a null
        // currentActivity passes every check, so it also gives true.
        shouldShowAd =
            currentActivity !is ActivitySplash &&
                currentActivity !is ActivityCropImage &&
                currentActivity !is ActivityOcrCapture &&
                currentActivity !is ActivityOcrCameraX &&
                currentActivity !is ActivitySubscription &&
                currentActivity !is ActivityPrivacy &&
                currentActivity !is ActivityAllowScreenPermissions &&
                currentActivity !is ActivityCopy

    }


    fun loadAd() {
        try {
            // Skips a new request while a fresh cached ad exists, so repeated foreground events do
            // not stack loads.
            if (isAdAvailable()) {
                return
            }

            val adRequest = AdRequest.Builder().build()
            val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // The full-screen callback is attached before the ad can reach onStart's show
                    // call.
                    appOpenAd!!.fullScreenContentCallback = AppOpenFullScreenCallback(this@AppOpenManager)
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                }
            }

            AppOpenAd.load(
                application,
                application.getString(R.string.app_open_ad_id),
                adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
            )
        } catch (_: Exception) {}
    }

    fun isAdAvailable(): Boolean {
        // 1000*60*60*4 = 14,400,000 ms, so an ad loaded at time T is available only while the
        // current time is below T + 14,400,000.
        return (appOpenAd != null) &&
            ((Date().time - loadTime) < (1000 * 60 * 60 * 4))
    }

    companion object {

        /**
         * Kept in the companion so it is shared across instances; onStart reads it so a second ad
         * is not shown over one already on screen.
         */
        var isShowingAd = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        // With no activity tracked, the flag goes back to its default of allowing ads.
        shouldShowAd = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        updateShouldShowAd()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        updateShouldShowAd()
    }


    /**
     * Called when the whole process moves to the foreground, not on each switch between
     * activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (shouldShowAd && !SubscriptionManager.isPremium()) {
            if (!isShowingAd && isAdAvailable()) {
                appOpenAd!!.show(currentActivity!!)
            } else {
                // If an ad is already showing and still fresh, this call returns at once through
                // the availability check; otherwise it fetches an ad for the next foreground.
                loadAd()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
