/*
 * Runs an onboarding pager whose single continue button either moves to the next page or, once the
 * page at position 2 is shown, finishes onboarding. setupViews requests the banner, native and
 * interstitial ads and wires the button, the premium card and the page callback. observeViewModels
 * connects each ad LiveData to a ViewModelObserver with its own caseId. Finishing clears the
 * first-run flag and picks the next screen from the premium state and a stored counter. The banner
 * is released in onDestroy under the same key it was loaded with.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding

import a9.logScreen
import ah.BaseFragment
import aj.ObserverWrapper
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentOnBoardingBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.onBoarding.OnBoardingViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate
import gj.ViewModelObserver
import ads.BannerAdRequest

class FragmentOnBoarding : BaseFragment<FragmentOnBoardingBinding>(
    inflater = FragmentOnBoardingBinding::inflate
) {

    private val viewModel by viewModels<OnBoardingViewModel> { OnBoardingViewModel.Factory }
    private val interAdKey by lazy {
        InterAdKey.ON_BOARDING
    }

    // Switches the continue button label when the last page is reached
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // ViewPager2 reports programmatic setCurrentItem calls here as well as swipes, so the
        // label stays in step whether the user swipes or taps continue.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateNextButtonText(position)
        }
    }

    override fun observeViewModels() {
        // Every observer uses viewLifecycleOwner, so delivery stops when the view is destroyed
        // rather than the fragment; each one gets this fragment and a distinct caseId.
        viewModel.interstitialRequest.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 1), 11))
        viewModel.showInterstitial.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 2), 11))

        //Banner
        bannerViewModel().bannerRequest.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 5), 11))
        bannerViewModel().bannerData.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 6), 11))
        bannerViewModel().showBanner.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 7), 11))

        //Native
        nativeViewModel().nativeRequest.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 0), 11))
        nativeViewModel().nativeAdData.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 3), 11))
        nativeViewModel().showNative.observe(viewLifecycleOwner, ObserverWrapper(ViewModelObserver(owner = this, caseId = 4), 11))
    }

    override fun setupViews() {

        logScreen("ON_BOARDING_SCREEN")

        // Only the banner request depends on a context; when context is null the banner is
        // skipped, but the native and interstitial requests below still run.
        context?.let { context ->
            val bannerRequest = BannerAdRequest(context)
            bannerViewModel().loadBanner(request = bannerRequest, bannerAdKey = BannerAdKey.ON_BOARDING)
        }

        //NATIVE
        nativeViewModel().loadNative(nativeAdKey = NativeAdKey.ON_BOARDING)

        //INTERSTITIAL
        diComponent().interstitial().show(interAdKey, null)

        binding.mbContinueOnBoarding.setOnClickListener {
            // The branch compares the visible label with the string resource, so it depends on
            // updateNextButtonText having set that label; for example, on position 2 the label is
            // the lets-start text and a tap finishes onboarding.
            if (binding.mbContinueOnBoarding.text.toString() == getString(R.string.action_lets_start)) {

                navigateNext()

            } else {
                binding.viewPagerOnBoarding.setCurrentItem(
                    binding.viewPagerOnBoarding.currentItem + 1
                )
            }
        }

        binding.viewPagerOnBoarding.registerOnPageChangeCallback(pageChangeCallback)

        binding.premiumCardOnBoarding.setOnClickListener {
            this@FragmentOnBoarding.navigate(
                R.id.fragmentOnBoarding,
                R.id.action_global_fragmentPremiumWeeklyPopped
            )
        }
    }

    fun navigateNext() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the cleared flag is visible before the navigation below.
        val editor = diComponent().prefsHolder().sharedPreferences.edit()
        editor.putBoolean("isFirstTime", false)
        editor.apply()

        if (diComponent().prefsHolder().isPremium) {
            this@FragmentOnBoarding.navigate(
                R.id.fragmentOnBoarding,
                R.id.action_global_fragmentHome
            )
        } else {
            // The counter defaults to 0 when the key is missing, which leads home; 1 opens the
            // weekly offer, and any other value, including negatives, opens the yearly offer.
            when (diComponent().premiumPrefs().sharedPreferences.getInt("premium_screen_first_time", 0)) {
                0 -> this@FragmentOnBoarding.navigate(
                    R.id.fragmentOnBoarding,
                    R.id.action_global_fragmentHome
                )

                1 -> this@FragmentOnBoarding.navigate(
                    R.id.fragmentOnBoarding,
                    R.id.action_global_fragmentPremiumWeeklyPopped
                )

                else -> this@FragmentOnBoarding.navigate(
                    R.id.fragmentOnBoarding,
                    R.id.action_global_fragmentPremiumYearlyPopped
                )
            }
        }
    }

    fun updateNextButtonText(position: Int) {
        // Any position other than 2, including a swipe back from it, restores the next label.
        if (position == 2) {
            binding.mbContinueOnBoarding.setText(R.string.action_lets_start)
        } else {
            binding.mbContinueOnBoarding.setText(R.string.action_next)
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, using the same key that setupViews
        // passed to loadBanner.
        bannerViewModel().destroyBanner(BannerAdKey.ON_BOARDING)

        super.onDestroy()
    }
}
