/*
 * Lists countries loaded by the view model, filters them as the user types in the search bar, and
 * opens the detail screen for a tapped country. setupViews starts the data load and wires the
 * adapter, ads, back handling and listeners. observeData then fills the list, hides the progress
 * bar and toggles the premium and empty-state views from the view model's live data. Back presses
 * from both the system and the toolbar go through navigateBack, which may show an interstitial
 * first. The collapsible banner is released in onDestroyView.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.countryDetails

import adapters.CountryListAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import base.BaseFragment
import ads.BannerAdRequest
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentCountryDetailsBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails.ViewModelCountryDetails
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateUp
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.setOnBackPressedCallback
import analytics.AnalyticsLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentCountryDetails :
    BaseFragment<FragmentCountryDetailsBinding>(FragmentCountryDetailsBinding::inflate) {

    private val viewModel: ViewModelCountryDetails by viewModel()

    /**
     * Made lazy because onItemClick is declared below it. An eager initializer would run before
     * onItemClick is assigned and would capture null, while lazy creation in setupViews sees the
     * ready lambda.
     */
    private val countryListAdapter: CountryListAdapter by lazy {
        CountryListAdapter(onItemClickListener = onItemClick)
    }

    /**
     * The tapped item becomes the navigation argument of the detail page action.
     */
    private val onItemClick: (ItemCountryDetail) -> Unit = { item ->
        navigateTo(FragmentCountryDetailsDirections.fragmentCountryDetailPageAction(item))
    }

    private val searchQueryListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so SearchView takes no default action;
            // filtering happens only as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query returns false before filtering and leaves the list untouched;
                // otherwise every keystroke filters again through the view model.
                val filteredList = viewModel.filterList(newText ?: return false)
                // An empty result clears the adapter instead of submitting an empty list.
                // Returning false leaves any further handling to SearchView.
                if (filteredList.isNotEmpty()) {
                    countryListAdapter.submitList(filteredList)
                } else {
                    countryListAdapter.clearList()
                }
                return false
            }
        }

    override fun setupViews() {
        //log analytics
        AnalyticsLogger.logAnalytics(
            logName = "COUNTRY_DETAIL_SCREEN"
        )

        //Loading Data
        viewModel.readCountriesJsonFile()
        // The load is only started here; its result arrives through countriesJsonFileLiveData in
        // observeData.
        binding.apply {

            rcvListCountryDetails.adapter = countryListAdapter

            //Ads
            context?.let { context ->
                bannerAdViewModel.loadStickyCollapsibleAd(
                    bannerRequest = BannerAdRequest(context),
                    adsKey = BannerAdKey.COUNTRY_DETAIL
                )
            }

            // interstitial ad
            adsComponent.interstitialAdsManager.setupAds(
                InterAdKey.BACK_PRESS, null
            )

            // onBackPressed
            setOnBackPressedCallback { navigateBack() }

            //Click Listeners
            toolbarCountryDetails.setNavigationOnClickListener {
                // Toolbar navigation takes the same path as the system back press, so both can
                // show the back-press interstitial.
                navigateBack()
            }

            mbTryNowPremiumCountryDetails.setOnClickListener {
                // Navigates to the detail page action without passing a country, unlike
                // onItemClick.
                navigateTo(FragmentCountryDetailsDirections.fragmentCountryDetailPageAction())
            }

            // The listener object is created along with the fragment, so the same instance is
            // attached each time the view is set up.
            svBarCountryDetails.setOnQueryTextListener(searchQueryListener)
        }
    }

    override fun observeData() {
        bannerAdViewModel.adsLoadingStickyStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }

        bannerAdViewModel.collapsibleAdsStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }

        bannerAdViewModel.bannerAdsStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }

        // Any update from phrasesNetworkLiveData hides the progress bar, whatever value it
        // carries.
        viewModel.phrasesNetworkLiveData.observe(viewLifecycleOwner) {
            binding.progressBarCountryDetails.isGone = true
        }

        // A loaded list shows the RecyclerView, hides the progress bar and replaces the adapter
        // contents; later searches replace them again with filtered results.
        viewModel.countriesJsonFileLiveData.observe(viewLifecycleOwner) { list ->
            binding.rcvListCountryDetails.isVisible = true
            binding.progressBarCountryDetails.isGone = true
            countryListAdapter.submitList(list)
        }

        viewModel.premiumWarningLiveData.observe(viewLifecycleOwner) { isShown ->
            binding.llPremiumWarningCountryDetails.isVisible = isShown
        }

        viewModel.emptyListLiveData.observe(viewLifecycleOwner) { isEmpty ->
            binding.mtvEmptyCountryDetails.isVisible = isEmpty
        }
    }

    // shows the back-press interstitial when one is loaded, otherwise leaves the screen directly
    fun navigateBack() {
        // isAdLoaded is checked first so that an ad which is not ready does not hold up leaving
        // the screen. When the ad is shown, navigateUp runs from its callback.
        if (adsComponent.interstitialAdsManager.isAdLoaded) {
            adsComponent.interstitialAdsManager.showInterstitialAd(activity, InterAdKey.BACK_PRESS) {
                navigateUp(R.id.fragmentCountryDetails)
            }
        } else navigateUp(R.id.fragmentCountryDetails)
    }

    override fun onDestroyView() {
        // Released under the COUNTRY_DETAIL key used in setupViews, before the superclass tears
        // the view down.
        bannerAdViewModel.destroyCollapsibleAd(BannerAdKey.COUNTRY_DETAIL)
        super.onDestroyView()
    }
}
