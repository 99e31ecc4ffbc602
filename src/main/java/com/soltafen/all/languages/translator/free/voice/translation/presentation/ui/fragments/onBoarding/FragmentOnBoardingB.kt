/*
 * Runs an onboarding pager screen in which the continue button and premium card pass clicks to
 * OnBoardingViewModel, whose currentPage and isComplete LiveData drive the button label and the
 * exit from the flow. Setup logs the screen and requests banner and native ads under the
 * ON_BOARDING key, and onDestroy clears that banner. Completion stores isFirstTime as false in
 * shared preferences, then navigates home.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.onBoarding

import a2.LazyInitializer
import analytics.AnalyticsLogger
import ah.BaseFragment
import androidx.fragment.app.viewModels
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.onBoarding.OnBoardingViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigate
import e3.PageChangeCallback
import lh.FragmentOnBoardingBBinding
import ads.BannerAdRequest

class FragmentOnBoardingB :
    BaseFragment<FragmentOnBoardingBBinding>(FragmentOnBoardingBBinding::inflate) {

    /**
     * Scoped to this fragment and built through OnBoardingViewModel.Factory on first access.
     */
    private val viewModel: OnBoardingViewModel by viewModels { OnBoardingViewModel.Factory }

    private val lazyValue: Lazy<*> = lazy(LazyInitializer(12, this))

    override fun observeViewModel() {
        // Only a true value finishes onboarding; false emissions do nothing.
        viewModel.isComplete.observe(viewLifecycleOwner) {
            if (it) {
                completeOnBoarding()
            }
        }
        viewModel.currentPage.observe(viewLifecycleOwner) {
            updateNextButtonText(it)
        }
        bannerAdViewModel().isLoaded.observe(viewLifecycleOwner) {}
        bannerAdViewModel().error.observe(viewLifecycleOwner) {}
        bannerAdViewModel().event.observe(viewLifecycleOwner) {}
        nativeAdViewModel().isLoaded.observe(viewLifecycleOwner) {}
        nativeAdViewModel().error.observe(viewLifecycleOwner) {}
        nativeAdViewModel().event.observe(viewLifecycleOwner) {}
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("ON_BOARDING_SCREEN")
        // With no attached context the banner request is skipped, while the native ad is still
        // requested.
        context?.let {
            bannerAdViewModel().loadBannerAd(BannerAdRequest(it), BannerAdKey.ON_BOARDING)
        }
        nativeAdViewModel().loadNativeAd(NativeAdKey.ON_BOARDING)
        // The click only notifies the view model, which decides between advancing and completing.
        binding!!.mbContinueOnBoardingB.setOnClickListener {
            viewModel.onNextClicked()
        }
        binding!!.viewPagerOnBoardingB.registerOnPageChangeCallback(pageChangeCallback)
        binding!!.premiumCardOnBoardingB.setOnClickListener {
            viewModel.onSkipClicked()
        }
    }

    fun completeOnBoarding() {
        // Marks the onboarding as already shown
        prefsContextHolder().prefsHolder().sharedPreferences.edit().putBoolean("isFirstTime", false).apply()
        navigate(
            R.id.fragmentOnBoardingB, R.id.action_global_fragmentHome, this
        )
    }

    fun updateNextButtonText(position: Int) {
        // Index 2 shows the start label; any other index, such as 0 or 1, shows the next label.
        if (position == 2) {
            binding!!.mbContinueOnBoardingB.setText(R.string.action_lets_start)
        } else {
            binding!!.mbContinueOnBoardingB.setText(R.string.action_next)
        }
    }

    /**
     * Created with the fragment, so it already exists when setupViews registers it on the pager.
     */
    private val pageChangeCallback = PageChangeCallback(3, this)

    override fun onDestroy() {
        bannerAdViewModel().clear(BannerAdKey.ON_BOARDING)
        super.onDestroy()
    }
}
