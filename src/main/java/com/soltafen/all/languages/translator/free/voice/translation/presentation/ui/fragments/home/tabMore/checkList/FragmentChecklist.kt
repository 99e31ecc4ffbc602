/*
 * Builds the checklist screen. Setup logs the screen name, asks the Room view model to prepare
 * categories and fetch checklists, requests a banner ad, and preloads a back-press interstitial.
 * System back and the toolbar's navigation icon both lead to navigateBack, which shows that
 * interstitial when it is loaded before popping this destination. Observers follow view model data
 * for the life of the view, and onDestroy frees the banner under the same key used to load it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList

import androidx.appcompat.widget.Toolbar

import com.google.android.material.chip.ChipGroup
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentChecklistBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList.ViewModelChecklist
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelRoomDb
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.handleBackPress
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popFrom

import org.koin.androidx.viewmodel.ext.android.viewModel

import adapters.ChecklistAdapter

import ads.BannerAdRequest

import base.BaseFragment

import analytics.AnalyticsLogger

class FragmentChecklist :
    BaseFragment<FragmentChecklistBinding>(FragmentChecklistBinding::inflate) {

    /**
     * Built on first access by lazy, so each fragment instance keeps a single adapter.
     */
    private val checklistAdapter by lazy { ChecklistAdapter() }

    private val checkListViewModel by viewModel<ViewModelChecklist>()

    private val roomDbViewModel by viewModel<ViewModelRoomDb>()

    private val chipCheckedStateListener = ChipGroup.OnCheckedStateChangeListener { _, _ -> }

    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { true }

    override fun setupViews() {
        AnalyticsLogger.logScreenName("CHECK_LIST_SCREEN")

        // Both calls run every time setupViews runs, in this order: categories are prepared before
        // checklists are fetched.
        roomDbViewModel.initCategories()
        roomDbViewModel.fetchChecklists()

        // When the fragment has no context, the banner request is skipped and no error is raised.
        context?.let {
            val bannerAdRequest = BannerAdRequest(it)
            bannerViewModel.loadBannerAd(bannerAdRequest, BannerAdKey.CHECKLIST)
        }

        // Preloading here gives navigateBack an ad that may already be loaded by the time the user
        // leaves.
        diComponent.interstitialAdManager.loadInterstitialAd(InterAdKey.BACK_PRESS, null)

        // Sending both back paths through navigateBack means the same ad check applies to each.
        handleBackPress { navigateBack() }

        binding.toolbarChecklist.setNavigationOnClickListener { navigateBack() }

        binding.toolbarChecklist.setOnMenuItemClickListener(menuItemClickListener)

        // "Add checklist" button
        binding.mbAddChecklist.setOnClickListener {

        }
    }


    override fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed.
        checkListViewModel.sortedCheckLists.observe(viewLifecycleOwner) {

        }

        bannerViewModel.bannerState.observe(viewLifecycleOwner) {

        }

        bannerViewModel.bannerError.observe(viewLifecycleOwner) {

        }

        bannerViewModel.bannerEvent.observe(viewLifecycleOwner) {

        }

        roomDbViewModel.categories.observe(viewLifecycleOwner) {

        }

        roomDbViewModel.checkLists.observe(viewLifecycleOwner) {

        }

        roomDbViewModel.errorMessage.observe(viewLifecycleOwner) {

        }
    }

    // Shows the back-press interstitial when one is ready, then leaves the checklist screen
    fun navigateBack() = when (diComponent.interstitialAdManager.isAdLoaded()) {
        // The pop is passed as the ad manager's callback, so leaving the screen depends on that
        // callback running.
        true -> diComponent.interstitialAdManager.showInterstitialAd(activity, InterAdKey.BACK_PRESS) {
            popFrom(R.id.fragmentChecklist)
        }
        // When no ad is loaded, the destination is popped at once.
        false -> popFrom(R.id.fragmentChecklist)
    }

    override fun onDestroy() {
        // The key matches the CHECKLIST key used to load the banner, so this removes that same ad.
        bannerViewModel.removeBannerAd(key = BannerAdKey.CHECKLIST)
        super.onDestroy()
    }
}
