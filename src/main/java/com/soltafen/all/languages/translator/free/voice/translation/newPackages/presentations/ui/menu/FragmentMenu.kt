/*
 * Runs a menu screen that loads a native ad, shows the continue button once the menu view model
 * reports it is ready, and then sends the user either to the main activity or to a premium offer
 * screen. Ad and readiness state arrive through LiveData observers bound to the view lifecycle.
 * The tap handler routes by premium status first and then by the plan stored in AdsHelper.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.menu

import helpers.AdsHelper
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.MenuViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions.navigateToAction
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import databinding.FragmentMenuBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.Analytics

/**
 * The ad view models are resolved through Koin's viewModel() delegate, while menuViewModel uses
 * the AndroidX viewModels() delegate.
 */
class FragmentMenu : BaseFragment<FragmentMenuBinding>(FragmentMenuBinding::inflate) {
    private val nativeAdViewModel: NativeAdViewModel by viewModel()
    private val bannerAdViewModel: BannerAdViewModel by viewModel()
    private val menuViewModel: MenuViewModel by viewModels()

    override fun initObservers() {
        with(nativeAdViewModel) {
            nativeAd.observe(viewLifecycleOwner) { binding.nativeAdMenu.setNativeAd(it!!) }
            // INVISIBLE hides the ad while it loads but keeps its layout space, so the screen does
            // not shift.
            adLoading.observe(viewLifecycleOwner) { binding.nativeAdMenu.visibility = View.INVISIBLE }
            // On failure, the no-ad text is shown, and the ad view and shimmer are set to GONE,
            // which removes them from the layout.
            adFailed.observe(viewLifecycleOwner) {
                binding.nativeAdMenu.binding.textNoAd.visibility = View.VISIBLE
                binding.nativeAdMenu.binding.adView.visibility = View.GONE
                binding.nativeAdMenu.binding.shimmer.visibility = View.GONE
            }
        }

        // The continue button stays hidden until onReady emits, so the user cannot move on before
        // the menu data is ready.
        menuViewModel.onReady.observe(viewLifecycleOwner) {
            c_2.o0(binding.progressBarMenu)
            binding.mbContinueMenu.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        Analytics.logEvent("ON_BOARDING_SCREEN_SECOND_TIME")
        nativeAdViewModel.loadAd(NativeAdKey.MENU)
        binding.mbContinueMenu.setOnClickListener {
            navigateNext()
        }
    }

    private fun navigateNext() {
        // Branches are checked in order, so premium users always reach MainActivityAB whatever the
        // plan. For example, a non-premium user with selectedPlan 2 goes to the yearly offer. Any
        // plan value other than 0, 1 or 2 does nothing.
        when {
            diComponent.preferences.isPremiumUser() -> startActivity(Intent(context, MainActivityAB::class.java))
            AdsHelper.selectedPlan == DEFAULT_PLAN -> startActivity(Intent(context, MainActivityAB::class.java))
            AdsHelper.selectedPlan == MONTHLY_PLAN -> navigateToAction(
                this,
                R.id.fragmentMenu,
                R.id.action_global_fragmentPremiumMonthly
            )
            AdsHelper.selectedPlan == YEARLY_PLAN -> navigateToAction(
                this,
                R.id.fragmentMenu,
                R.id.action_global_fragmentPremiumYearly
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner ad held under the ON_BOARDING key when this view is torn down.
        bannerAdViewModel.clearAd(BannerAdKey.ON_BOARDING)
    }

    /**
     * These plan codes are compared against AdsHelper.selectedPlan in navigateNext.
     */
    companion object {
        private const val DEFAULT_PLAN = 0
        private const val MONTHLY_PLAN = 1
        private const val YEARLY_PLAN = 2
    }
}
