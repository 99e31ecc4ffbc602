/*
 * Onboarding slider. Next moves one page forward, or leaves onboarding on page index 2. Skip
 * leaves at once. A page-change callback swaps the Next label and hides Skip on that last page.
 * openNextScreen picks the subscription fragment or HOME from c_2 values. A native ad of type
 * ONBOARD fills the placeholder after AdLiveDataHolder.onboard reports 1.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.fragments

import a5.OnboardNativeAds
import a6.EntranceSliderAdapter
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.entrance.EntranceActivity
import m5.ViewClickUtils
import n5.AdLiveDataHolder
import o6.CallbackObserver
import x5.FragmentEntranceOnboardBinding

class FragmentEntranceOnboard :
    BaseFragment<FragmentEntranceOnboardBinding>(R.layout.fragment_entrance_onboard) {

    override fun onViewReady() = Unit

    override fun setupOnce() {
        // The last slider page finishes the onboarding
        ViewClickUtils.setClickListener(binding.btnNext) {
            // Starting on page 0, two taps reach page 2 and the third tap calls openNextScreen.
            if (binding.sliderViewPager.currentItem == 2) {
                openNextScreen()
            } else {
                binding.sliderViewPager.currentItem = binding.sliderViewPager.currentItem + 1
            }
        }
        ViewClickUtils.setClickListener(binding.btnSkip) {
            openNextScreen()
        }

        binding.sliderViewPager.adapter = EntranceSliderAdapter(requireActivity(), 1)
        binding.dotsIndicator.dotsIndicatorStyle = 3
        binding.dotsIndicator.setupWithViewPager(binding.sliderViewPager)
        // Runs for swipes as well as Next taps, so the button label and Skip visibility always
        // follow the page on screen.
        binding.sliderViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 2) {
                        binding.btnNext.text = requireActivity().getString(R.string.word_get_started)
                        // INVISIBLE keeps Skip's layout space, so the other views do not shift.
                        binding.btnSkip.visibility = View.INVISIBLE
                    } else {
                        binding.btnNext.text = requireActivity().getString(R.string.word_next)
                        binding.btnSkip.visibility = View.VISIBLE
                    }
                }
            }
        )

        initAdObserver()
    }

    private val admobOnboardNative by lazy { OnboardNativeAds() }

    companion object {
        /**
         * Declared as an extension inside the companion and called like a member. It shows the
         * subscription fragment only when c_2.C is nonzero and c_2.A equals 2; otherwise it
         * launches HOME. The EntranceActivity cast is not wrapped in try/catch here.
         */
        fun FragmentEntranceOnboard.openNextScreen() {
            if (c_2.C != 0 && c_2.A == 2) {
                (activity as EntranceActivity).showFragment("entrance_subscription", null)
            } else {
                (activity as EntranceActivity).launchFeature(SplashFeature.HOME)
            }
        }
    }

    private fun initAdObserver() {
        diComponent.admobPreloadNative.apply {
            // Tied to the view lifecycle. Only a loaded flag of exactly 1 triggers showAds.
            AdLiveDataHolder.onboard.observe(viewLifecycleOwner, CallbackObserver { isAdLoaded ->
                if (isAdded && isAdLoaded != null && isAdLoaded == 1) {
                    showAds()
                }
            })
        }
    }

    private fun showAds() {
        launchWhenResumed {
            // Re-checked when the deferred block finally runs, since the fragment may no longer be
            // attached.
            if (isAdded && activity != null) {
                Log.d("AdsInformation", "Call Show Admob Native")
                // Uses this fragment's own OnboardNativeAds instance, not
                // diComponent.admobPreloadNative.
                admobOnboardNative.showNative(
                    binding.adsPlaceHolder,
                    NativeType.ONBOARD
                )
            }
        }
    }

}
