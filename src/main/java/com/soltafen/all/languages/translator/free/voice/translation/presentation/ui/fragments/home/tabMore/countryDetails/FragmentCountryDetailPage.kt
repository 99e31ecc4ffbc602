/*
 * Shows one country's details taken from the navigation arguments, filling the flag image and each
 * text view from the same model, and loads a sticky collapsible banner for this screen. setupViews
 * fills the views and wires the clicks. observeData re-lays out the banner frame whenever any
 * banner status changes. onDestroy releases the collapsible ad under the same key used to load it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.countryDetails

import androidx.navigation.fragment.navArgs
import base.BaseFragment
import ads.BannerAdRequest
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentCountryDetailPageBinding
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import analytics.AnalyticsLogger
import common.loadSVG
import navargs.PrefsHolder

class FragmentCountryDetailPage : BaseFragment<FragmentCountryDetailPageBinding>( FragmentCountryDetailPageBinding::inflate) {

    /**
     * Resolved through the navArgs delegate on first access, so the arguments are read only once
     * setupViews or a click touches them.
     */
    private val args: PrefsHolder by navArgs()

    override fun setupViews() {
        //log analytics
        AnalyticsLogger.logAnalytics(
            logName = "COUNTRY_DETAIL_PAGE_SCREEN"
        )

        binding.apply {

            // countryDetailsModel may be null, in which case no field is filled and every view
            // keeps its layout default.
            args.countryDetailsModel?.also { data ->

                sivFlagCountryDetailPage.loadSVG(data.flag)
                mtvNameCountryDetailPage.text = data.countryName
                mtvCodeCountryDetailPage.text = data.alpha2Code
                mtvCapitalDetailPage.text = data.capital
                mtvRegionCountryDetailPage.text = data.region
                mtvSubRegionCountryDetailPage.text = data.subRegion
                mtvTimeZoneCountryDetailPage.text = data.timezones
                mtvCurrencyCountryDetailPage.text = data.currencies
                mtvLanguageCountryDetailPage.text = data.languages
                mtvCallingCodeCountryDetailPage.text = data.callingCodes
                // population is turned into text with toString before display, unlike the other
                // fields, which are assigned as they are.
                mtvPopulationCountryDetailPage.text = data.population.toString()
                mtvAreaCountryDetailPage.text = data.area
                mtvCoordinatesCountryDetailPage.text = data.coordinates
                mtvBordersCountryDetailPage.text = data.borders


            }
            // The banner is requested only while the fragment has a context; without one, loading
            // is skipped silently.
            context?.let { context ->
                bannerAdViewModel.loadStickyCollapsibleAd(
                    bannerRequest = BannerAdRequest(context),
                    adsKey = BannerAdKey.COUNTRY_DETAIL_PAGE
                )
            }



            //click listeners
            toolbarCountryDetailPage.setOnClickListener {
                // Tapping the toolbar moves to the country list screen through the generated
                // directions action rather than popping the back stack.
                navigateTo(FragmentCountryDetailPageDirections.fragmentCountryDetailsAction())
            }

            sivFlagCountryDetailPage.setOnClickListener {
                // The model is read again when the flag is tapped; with no model the tap does
                // nothing, otherwise the flag URL and country name open in a single-image dialog.
                args.countryDetailsModel?.also { data ->
                    showSingleImageDialog(
                        context = requireContext(),
                        imageUrl = data.flag,
                        title = data.countryName,
                        isLink = true
                    )
                }
            }

        }
    }

    override fun observeData() {
        // Each banner status change asks the banner frame to be measured again, so it fits the
        // ad's current loaded or collapsed state.
        bannerAdViewModel.adsLoadingStickyStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }

        bannerAdViewModel.collapsibleAdsStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }

        bannerAdViewModel.bannerAdsStatusLiveData.observe(viewLifecycleOwner) {
            binding.flBannerCountryDetails.requestLayout()
        }
    }

    override fun onDestroy() {
        // The ad is released under the COUNTRY_DETAIL_PAGE key that setupViews loaded it with,
        // before the superclass teardown runs.
        bannerAdViewModel.destroyCollapsibleAd(BannerAdKey.COUNTRY_DETAIL_PAGE)
        super.onDestroy()
    }

}
