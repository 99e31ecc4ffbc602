/*
 * Entrance screen that sets its background from the saved theme and, on each resume, posts a
 * runnable to the main thread that picks the next screen, optionally showing a preloaded
 * interstitial ad first. The flags changeUI sets from remote config are read later by
 * intentMethod, so they affect the ad choice only if changeUI has already run. When an ad is
 * shown, its full-screen callback sends both dismissal and show failure to the same language, home
 * or choice navigation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import ads.InterstitialAdHolder
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import databinding.FragmentEntranceStartBinding
import utils.logException

class FragmentEntranceStartForInter : BaseFragment<FragmentEntranceStartBinding>(R.layout.fragment_entrance_start) {
    private var adsDisabled: Boolean = false
    private var skipInterstitial: Boolean = false
    private var retryCount = 0
    /**
     * Bound to the main looper so the posted runnable runs on the UI thread, where fragment and
     * navigation calls are made.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs after a post, so the fragment may already be detached by then; isAdded guards against
     * that, and any exception is only logged, never rethrown.
     */
    private val showAdRunnable = Runnable {
        if (isAdded) {
            try {
                intentMethod()
            } catch (e: Exception) {
                Log.d("intentMethodTAG", "intentMethod: ${e.message}")
            }
        }
    }

    override fun changeUI() {
        try {
            val theme = appComponent().preferences().themeMode()
            // Value 1 picks light and 0 picks dark; any other value, for example 2, falls back to
            // the light background.
            when (theme) {
                1 -> {
                    binding!!.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_light
                    )
                }

                0 -> {
                    binding!!.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_dark
                    )
                }

                else -> {
                    binding!!.mainLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.sp_background_light
                    )
                }
            }
        } catch (e: Exception) {
            logException("changeUI", e)
        }
        // Both flags are set only when remote config reports not enabled, and nothing here sets
        // them back to false, so they stay set for this fragment instance.
        if (!appComponent().remoteConfig().isEnabled) {
            adsDisabled = true
            skipInterstitial=true
        }

    }

    override fun setupListeners() {

    }

    override fun onResume() {
        super.onResume()
        // Posting rather than calling directly defers navigation until onResume has returned, and
        // every resume posts it again.
        handler.post(showAdRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending post if the fragment stops before it ran, so no navigation starts from
        // a stopped screen.
        handler.removeCallbacks(showAdRunnable)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun intentMethod() {
        // The activity is cast to EntranceActivityOld on every branch; a failed cast or null
        // activity lands in the outer catch and nothing navigates.
        try {
            // Users who finished onboarding never see the interstitial; the ad is shown only when
            // onboarding is not done, the feature is enabled and the holder already has one loaded.
            if (appComponent().preferences().isOnboardingDone()) {
                if (appComponent().preferences().isLanguageSelected()) {
                    (activity as EntranceActivityOld).navigate("entrance_language")
                } else {
                    (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
                }
            } else if (!adsDisabled && !skipInterstitial && InterstitialAdHolder.ad != null) {
                showInterstitialAds()
            } else {
                // Fallback order: a selected language goes to "entrance_language", otherwise home
                // when onboarding is done, otherwise "entrance_choice".
                if (appComponent().preferences().isLanguageSelected()) {
                    (activity as EntranceActivityOld).navigate("entrance_language")
                } else {
                    if (appComponent().preferences().isOnboardingDone()) {
                        (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
                    } else {
                        (activity as EntranceActivityOld).navigate("entrance_choice")
                    }
                }
            }
        } catch (e: Exception) {
            // navigation failures are ignored
        }
    }

    private fun showInterstitialAds() {
        if (isAdded) {
            val currentActivity = activity
            val callback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    showInterstitialDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showInterstitialFailed()
                }
            }
            if (currentActivity != null) {
                // The callback is attached before show, so the dismissal and failure events reach
                // this fragment.
                InterstitialAdHolder.ad?.let { ad ->
                    ad.fullScreenContentCallback = callback
                    InterstitialAdHolder.ad?.show(currentActivity)
                }
            }
        }
    }

    /**
     * Ad callbacks can arrive after the fragment is detached, so isAdded guards the navigation.
     */
    private fun showInterstitialDismissed() {
        if (isAdded) {
            val defaultState = DEFAULT_STATE
            if (appComponent().preferences().isLanguageSelected()) {
                (activity as EntranceActivityOld).navigate("entrance_language")
            } else {
                if (appComponent().preferences().isOnboardingDone()) {
                    (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
                } else {
                    (activity as EntranceActivityOld).navigate("entrance_choice")
                }
            }
        }
    }

    /**
     * Uses the same order as dismissal, so the user moves on whether or not the ad could be shown.
     */
    private fun showInterstitialFailed() {
        if (isAdded) {
            val defaultState = DEFAULT_STATE
            if (appComponent().preferences().isLanguageSelected()) {
                (activity as EntranceActivityOld).navigate("entrance_language")
            } else {
                if (appComponent().preferences().isOnboardingDone()) {
                    (activity as EntranceActivityOld).navigateToFeature(SplashFeature.HOME)
                } else {
                    (activity as EntranceActivityOld).navigate("entrance_choice")
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
