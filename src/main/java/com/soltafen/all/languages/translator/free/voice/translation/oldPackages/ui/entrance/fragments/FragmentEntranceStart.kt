/*
 * Runs the start screen of the entrance flow. On setup it logs whether this is the first launch,
 * hides the ads notice for VIP users and sets a dark or light background from the theme
 * preference. When the view model emits navigateNext, it cancels the ads job and, if an
 * interstitial is held, shows it and defers navigation to its full-screen callback; otherwise it
 * navigates at once. The destination depends on stored preferences.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.viewmodel.EntranceViewModel
import databinding.FragmentEntranceStartBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.InterstitialLoader
import ads.InterstitialAdHolder
import callbacks.FullScreenCallback

class FragmentEntranceStart :
    BaseFragment<FragmentEntranceStartBinding>(R.layout.fragment_entrance_start) {

    private val entranceViewModel: EntranceViewModel by viewModels()
    private val admobInterstitial by lazy { InterstitialLoader() }

    private val nativeAdViewModel : NativeAdViewModel by viewModel()
    override fun initObservers() {
        // Each remote-fetch signal makes the view model build its extras.
        entranceViewModel.fetchExtraByRemote.observe(viewLifecycleOwner, Observer {
            entranceViewModel.initExtras()
        })

        entranceViewModel.navigateNext.observe(viewLifecycleOwner, Observer {
            entranceViewModel.cancelAdsJob()
            if (InterstitialAdHolder.interstitialAd != null)
                showInterstitial {
                    // The fragment may have detached while the ad was pending, and requireActivity
                    // would throw here, so the ad is not shown.
                    if (activity == null) return@showInterstitial
                    // Navigation is handed to the ad's callback rather than called here, so the
                    // next screen waits on the ad.
                    val fullScreenCallback = FullScreenCallback { navigateNext() }
                    InterstitialAdHolder.interstitialAd?.fullScreenContentCallback = fullScreenCallback
                    InterstitialAdHolder.interstitialAd?.show(requireActivity())
                }
            else
                navigateNext()
        })
    }

    override fun setupViews() {
        // log whether this is the first launch
        if (appComponent().prefs().isFirstTimeOpenApp) {
            // Clearing the flag before logging means splash_ft is recorded on the first launch
            // only, and every later launch logs splash_st.
            appComponent().prefs().isFirstTimeOpenApp = false
            logEventAudit("splash_ft")
        } else {
            logEventAudit("splash_st")
        }

        if (appComponent().prefs().isVipUser()) binding.mtvContainAdsEntrance.visibility = View.GONE

        // Theme value 0 picks the dark background; any other value picks the light one.
        context?.let { context ->
            if (appComponent().prefs().theme() == 0) binding.layoutRoot.background =
                ContextCompat.getDrawable(context, R.drawable.sp_background_dark)
            else
                binding.layoutRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.sp_background_light)
        }
    }

    fun navigateNext() {
        // The safe cast leaves parent null under any other host activity, so every navigation call
        // below does nothing.
        val parent = activity as? EntranceActivityOld
        // The required-feature check comes before the VIP check, so a VIP user with the feature
        // active still goes to the language screen.
        if (appComponent().prefs().hasRequiredFeatureActivated())
            parent?.navigate("entrance_language")
        else
            if (appComponent().prefs().isVipUser()) parent?.goToSplashFeature(SplashFeature.HOME)
            else parent?.navigate("entrance_choice")
    }
    
    companion object {
        const val DEFAULT_STATE = 0
    }
}
