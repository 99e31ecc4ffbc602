/*
 * Builds the entrance choice screen: a four-page slider with a tab indicator, three buttons and a
 * native ad slot. Each button asks the hosting EntranceActivity to show its subscription step,
 * passing a different SplashFeature. The ad is shown only after the shared native-ad LiveData
 * emits 1, and only once the fragment is resumed and still attached. The placeholder behind the ad
 * follows the saved theme mode, and a runnable is posted to the main-thread handler on each resume
 * and removed on each pause.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.z_2
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.AdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity
import compat.ContextResources
import databinding.FragmentEntranceChoiceBinding
import extensions.setSafeOnClickListener
import helpers.AdsRunnable
import helpers.CallbackObserver
import listeners.SliderPageListener
import livedata.AdLiveDataHolder

class FragmentEntranceChoice :
    BaseFragment<FragmentEntranceChoiceBinding>(R.layout.fragment_entrance_choice) {

    companion object {
        internal const val INDEX = 0
    }

    /**
     * Bound to the main looper, so adsRunnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val adsRunnable = AdsRunnable(this, 0)
    /**
     * Lazy, so the AdManager is only created the first time an ad is actually shown.
     */
    private val admobPreloadNative: Lazy<AdManager> = lazy { AdManager() }

    override fun setupOnce() {

        val adapter = EntranceSliderAdapter(requireActivity(), 0)
        binding.apply {
            sliderViewPager.adapter = adapter
            tabLayout.indicatorConfig.indicatorStyle = 4
            tabLayout.setupWithViewPager(sliderViewPager)

            // Registered after the adapter is attached and the tab layout is linked, so page
            // changes reach the listener.
            sliderViewPager.registerOnPageChangeCallback(SliderPageListener(this@FragmentEntranceChoice, 2))
            // The cast throws if the host is not EntranceActivity; all three buttons use the same
            // tag and differ only in feature.
            btnHome.setSafeOnClickListener { (activity as EntranceActivity).showFragment("entrance_subscription", SplashFeature.HOME) }
            btnConversation.setSafeOnClickListener { (activity as EntranceActivity).showFragment("entrance_subscription", SplashFeature.CONVERSATION) }
            btnTranslation.setSafeOnClickListener { (activity as EntranceActivity).showFragment("entrance_subscription", SplashFeature.TRANSLATION) }
        }

        diComponent.adManager.value.let { it as AdManager }.let {
            // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed; any state
            // other than 1 is ignored.
            AdLiveDataHolder.nativeAdState.observe(viewLifecycleOwner, CallbackObserver(1) forObserve@{ state ->
                if (!isAdded || state == null) return@forObserve
                if (state == 1) {
                    // Showing waits for the resumed state, and attachment is checked again because
                    // the fragment may detach while waiting.
                    launchWhenResumed {
                        if (!isAdded) return@launchWhenResumed
                        val activity = activity ?: return@launchWhenResumed
                        Log.d("AdsInformation", "Call Show Admob Native")
                        // The placeholder background is hidden and the ad container is revealed
                        // before the ad is loaded into it.
                        binding.adBackground.visibility = View.GONE
                        binding.adsPlaceHolder.visibility = View.VISIBLE
                        // Uses the ONBOARD layout when c_2.A is 2 and the LARGE layout otherwise.
                        if (c_2.A == 2) {
                            admobPreloadNative.value.showNativeAd(activity, binding.adsPlaceHolder,NativeType.ONBOARD)
                        } else {
                            admobPreloadNative.value.showNativeAd(activity, binding.adsPlaceHolder,NativeType.LARGE)
                        }
                    }
                }
            })
        }

        // Theme mode 0 uses the dark placeholder, every other mode the light one
        try {
            when (diComponent.appPreferences().getThemeMode()) {
                0 -> binding.adBackground.background = ContextResources.getDrawable(
                    requireContext(),
                    R.drawable.sp_ad_place_holder_dark
                )
                1 -> binding.adBackground.background = ContextResources.getDrawable(
                    requireContext(),
                    R.drawable.sp_ad_place_holder_light
                )
                else -> binding.adBackground.background = ContextResources.getDrawable(
                    requireContext(),
                    R.drawable.sp_ad_place_holder_light
                )
            }
        } catch (e: Exception) {
            // Any failure from reading preferences or loading drawables is caught here, so setup
            // still completes with the layout's default background.
            z_2.k("changeUI", e)
        }

    }

    override fun onPause() {
        super.onPause()
        // Drops any pending post while paused; onResume posts it again.
        handler.removeCallbacks(adsRunnable)
    }

    override fun onResume() {
        super.onResume()
        handler.post(adsRunnable)
    }

    override fun onViewReady() {
    }
}

/**
 * The slides of V2's entrance pages (which: the mode; 0 the choice page's four AI features): page i is a
 * FragmentChoiceSlidePlaceholder of section i + 1.
 */
class EntranceSliderAdapter(activity: FragmentActivity, private val mode: Int) : FragmentStateAdapter(activity) {
    /**
     * The page count is fixed at four whatever mode is passed.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = FragmentChoiceSlidePlaceholder().apply {
        // Section numbers are one-based, so position 0 gets 1 and position 3 gets 4.
        arguments = Bundle().apply { putInt("section_number", position + 1) }
    }
}
