/*
 * Runs the onboarding step of the entrance flow: a swipeable slide pager with a tab indicator,
 * Next and Skip buttons that hand control to the host EntranceActivityOld, and a native ad slot.
 * The click handlers, pager adapter, page callback and ad observer are all set up in setupViews.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import adapters.OnboardPagerAdapter
import adstate.nativeAdsLoadState
import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.SplashFeature
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.EntranceActivityOld
import databinding.EntranceOnboardBinding
import extensions.onClick
import nativeads.AdmobNativeAd
import pager.OnboardPageCallback

class FragmentEntranceOnboard : BaseFragment<EntranceOnboardBinding>(R.layout.fragment_entrance_onboard) {
    companion object {
        const val START_INDEX = 0
    }

    override fun onInitialize() {

    }

    // Native ad for the onboarding screen
    private val  admobNative by lazy {  AdmobNativeAd() }


    override fun setupViews() {
        // Index 2 counts as the last slide, so from slide 0 two taps of Next reach slide 2 and a
        // third tap navigates home instead of incrementing.
        binding.btnNext.onClick {
            with(binding.sliderViewPager) {
                // The last slide leads to the home screen
                if (currentItem == 2) {
                    (activity as EntranceActivityOld).navigateTo(SplashFeature.HOME)
                } else currentItem += 1
            }
        }


        // Skip goes home from any slide.
        binding.btnSkip.onClick {
            (activity as EntranceActivityOld).navigateTo(SplashFeature.HOME)
        }

        val adapter = OnboardPagerAdapter(requireActivity())
        binding.sliderViewPager.adapter = adapter
        binding.tabLayout.tabsConfig.maxVisible = 3
        binding.tabLayout.setupWithViewPager(binding.sliderViewPager)

        binding.sliderViewPager.registerOnPageChangeCallback(OnboardPageCallback(this, 4))

        val currentAdsState = viewModel().adsState.value
        with(nativeAdsLoadState) {
            // Observing with viewLifecycleOwner stops the updates when the view is destroyed, and
            // only the state value 1 leads to showing the ad.
            observe(viewLifecycleOwner) { if (isAdded && it == 1)
            {


               runSafe {



                   // The load state can change after the fragment detaches, so this is checked
                   // again before the activity and binding are used.
                   if (!isAdded || activity ==null) return@runSafe
                   Log.d("AdsInformation", "Call Show Admob Native")

                        // The ad goes into adsPlaceHolder with the ONBOARD layout type.
                        admobNative.showAdsNativeInColony(
                            binding.adsPlaceHolder,
                            nativeType = NativeType.ONBOARD
                        )

               }

            } }
        }



    }


}
