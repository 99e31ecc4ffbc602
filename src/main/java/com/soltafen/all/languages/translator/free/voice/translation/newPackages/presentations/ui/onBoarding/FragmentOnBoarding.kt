/*
 * Runs the onboarding screen: a page swiper with a banner ad, a native ad and a continue button
 * that moves the user on after the last page. initViews starts both ad loads, attaches the button
 * handler and registers the page callback. initObservers connects the ad view models' LiveData to
 * the ad views, shows the button once loading finishes, and sets the pager adapter whenever pages
 * arrive. Once index 2 is reached, continue clears the first-entrance preference and picks a
 * destination from the returning-user flag and AdsHelper.onboardingFlow.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.onBoarding

import android.content.Intent
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentOnBoardingBinding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.ViewModelOnBoarding
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.addAdView
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.clearBanner
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.gone
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.invisible
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.navigate
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.visible
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import helpers.AdsHelper
import factory.OnBoardingViewModelFactory
import datasource.OnBoardingDataSource
import repository.OnBoardingRepository
import usecase.OnBoardingUseCase
import adapters.OnBoardingAdapter
import callbacks.OnBoardingPageChangeCallback
import analytics.Analytics
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentOnBoarding : BaseFragment<FragmentOnBoardingBinding>(
    FragmentOnBoardingBinding::inflate
) {

    companion object {
        @JvmField
        val index = 0
    }

    private val nativeAdViewModel: NativeAdViewModel by viewModel()
    private val bannerAdViewModel: BannerAdViewModel by viewModel()

    /**
     * The data source, repository and use case are built in a lazy chain, so none exists until the
     * view model factory below first asks for useCaseOnBoarding.
     */
    private val dataSourceOnBoarding by lazy { OnBoardingDataSource() }
    private val repositoryOnBoardingImpl by lazy { OnBoardingRepository(dataSourceOnBoarding) }
    private val useCaseOnBoarding by lazy { OnBoardingUseCase(repositoryOnBoardingImpl) }

    private val viewModel: ViewModelOnBoarding by viewModels(
        factoryProducer = {
            OnBoardingViewModelFactory(ViewModelOnBoarding::class.java) {
                ViewModelOnBoarding(useCaseOnBoarding)
            }
        }
    )

    /**
     * The 2 passed here is the same last-page index that onContinueClicked and updateButtonText
     * test.
     */
    private val pageChangeCallback = OnBoardingPageChangeCallback(this, 2)

    override fun initObservers() {
        nativeAdViewModel.nativeAd.observe(viewLifecycleOwner) { nativeAd ->
            binding.nativeAdOnBoarding.setNativeAd(nativeAd)
        }

        nativeAdViewModel.adHidden.observe(viewLifecycleOwner) { binding.nativeAdOnBoarding.invisible() }
        nativeAdViewModel.adLoading.observe(viewLifecycleOwner) { binding.nativeAdOnBoarding.showAdLoading() }

        bannerAdViewModel.bannerAd.observe(viewLifecycleOwner) { adView ->
            binding.flAdContainerOnBoarding.addAdView(adView)
            // setPadding takes pixels, so this leaves a 4 px gap below the banner, not 4 dp.
            binding.flAdContainerOnBoarding.setPadding(0, 0, 0, 4)
        }
        bannerAdViewModel.bannerHidden.observe(viewLifecycleOwner) { binding.flAdContainerOnBoarding.clearBanner() }

        // The container is emptied when a new load starts, so an older banner is not left showing.
        bannerAdViewModel.bannerLoading.observe(viewLifecycleOwner) { binding.flAdContainerOnBoarding.removeAllViews() }

        // Until this fires, the progress bar stays up and the continue button stays hidden.
        viewModel.loadingFinished.observe(viewLifecycleOwner) {
            binding.progressBarOnBoarding.gone()
            binding.mbContinueOnBoarding.visible()
        }

        // Each emission replaces the adapter, so the dots indicator is attached again to follow
        // the new page count.
        viewModel.pages.observe(viewLifecycleOwner) { it ->
            binding.viewPagerOnBoarding.adapter = OnBoardingAdapter(this@FragmentOnBoarding, it)
            binding.dotsIndicatorOnBoarding.setViewPager2(binding.viewPagerOnBoarding)
        }
    }

    override fun initViews() {
        Analytics.logEvent("ON_BOARDING_SCREEN_FIRST_TIME")
        // With no context, no AdView is created and no banner is requested.
        context?.let { bannerAdViewModel.loadBannerAd(AdView(it), BannerAdKey.ON_BOARDING) }
        nativeAdViewModel.loadNativeAd(NativeAdKey.ON_BOARDING)
        with(binding) {
            mbContinueOnBoarding.setOnClickListener { onContinueClicked() }
            viewPagerOnBoarding.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * The button steps through the pages first: index 0 goes to 1 and index 1 goes to 2. Only a
     * press on index 2 reaches the preference write and the navigation below.
     */
    fun onContinueClicked() {
        Analytics.logEvent("ON_BOARDING_CONTINUE_BUTTON")
        val currentPage = binding.viewPagerOnBoarding.currentItem
        if (currentPage < 2) {
            binding.viewPagerOnBoarding.currentItem = currentPage + 1
            return
        }
        // apply() writes the preference in the background, so startActivity or navigate does not
        // wait for the disk write.
        val editor = getDiComponent().sharedPreferenceUtils.sharedPreferences.edit()
        editor.putBoolean("first_entrance_in_app", false)
        editor.apply()

        // Flow 1 opens the monthly premium screen, flow 2 the yearly one
        when {
            // The branches are checked in order. A returning user goes to MainActivityAB whatever
            // the flow value is. Any flow other than 1 or 2 also falls through to MainActivityAB.
            getDiComponent().sharedPreferenceUtils.isReturningUser -> startActivity(Intent(context, MainActivityAB::class.java))
            AdsHelper.onboardingFlow == 1 -> navigate(R.id.fragmentOnBoarding, R.id.action_global_fragmentPremiumMonthly)
            AdsHelper.onboardingFlow == 2 -> navigate(R.id.fragmentOnBoarding, R.id.action_global_fragmentPremiumYearly)
            else -> startActivity(Intent(context, MainActivityAB::class.java))
        }
    }

    /**
     * Position 2 shows lets_start and every other position shows next. For example, position 1
     * still shows next.
     */
    fun updateButtonText(position: Int) {
        if (position == 2) {
            binding.mbContinueOnBoarding.setText(R.string.lets_start)
        } else {
            binding.mbContinueOnBoarding.setText(R.string.next)
        }
    }


    override fun onDestroyView() {
        // The ON_BOARDING banner is released before the base class handles view destruction.
        bannerAdViewModel.destroyBannerAd(BannerAdKey.ON_BOARDING)
        super.onDestroyView()
    }
}
