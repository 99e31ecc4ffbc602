package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home

import helpers.AdsHelper
import android.content.Intent
import android.net.Uri
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.CheckListActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.country_details.CountryDetailsActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.currency_converter.CurrencyConverterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad.TextNotesActivity
import databinding.FragmentTabMoreBinding2
import extensions.setOnClickAction
import tabs.CustomTabLauncher
import utils.logError
import utils.trackEvent

/**
 * A fragment representing the "More" tab.
 *
 * This fragment provides access to additional features such as:
 * - Country details
 * - Currency converter
 * - Text notes
 * - Check list
 * - Games
 */
class FragmentTabMore : BaseFragment<FragmentTabMoreBinding2>(R.layout.fragment_tab_more_v3) {

    override fun setupObservers() {}


    override fun setupClicks() {
        // binding!! throws if the view is gone, so this must only run while the fragment's view
        // exists. The casts to MainActivity below throw if another activity hosts this fragment.
        binding!!.apply {

            // Button to navigate to Country Details
            btnCountryDetail.setOnClickAction {
                // Start CountryDetailsActivity and track the event
                startActivity(Intent(activity, CountryDetailsActivity::class.java))
                // The activity is launched first, then tracked, then the ad is requested. Any
                // nonzero showAdAfterClick enables the ad, not only 1.
                trackEvent("country_details_button")

                // Show interstitial ad if enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Button to navigate to Currency Converter
            btnCurrencyConverter.setOnClickAction {
                // Start CurrencyConverterActivity and track the event
                startActivity(Intent(activity, CurrencyConverterActivity::class.java))
                trackEvent("currency_converter_button")

                // Show interstitial ad if enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Button to navigate to Text Notes
            btnTextNotes.setOnClickAction {
                // Start TextNotesActivity and track the event
                startActivity(Intent(activity, TextNotesActivity::class.java))
                trackEvent("text_notes_button")

                // Show interstitial ad if enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Button to navigate to Check List
            btnCheckList.setOnClickAction {
                // Start CheckListActivity and track the event
                startActivity(Intent(activity, CheckListActivity::class.java))
                trackEvent("checklist_button")

                // Show interstitial ad if enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Button to launch Games in a Custom Tab
            btnGames.setOnClickAction {
                // The URL comes from resources and is parsed with no check, so an empty string
                // still gets to launch.
                val url = getString(R.string.games_url)
                try {
                    // A new launcher and session are created on every click. Any exception, not
                    // only a network one, ends in the message below.
                    CustomTabLauncher().apply { session().launch(requireActivity(), Uri.parse(url)) }
                } catch (e: Exception) {
                    // This fixed text is shown for every caught failure, such as no browser being
                    // able to open the tab.
                    showMessage("It seems the internet is down or there's an issue with the game server")
                    logError("openChromeCustomTabTAG", e)
                }
            }

            // Toggle Games button visibility based on AdsHelper configuration
            if (AdsHelper.showGamesButton != 0) {
                // Any nonzero showGamesButton shows the button. Its click handler is attached
                // either way, so it stays wired while GONE.
                btnGames.visibility = View.VISIBLE
            } else {
                btnGames.visibility = View.GONE
            }

        }
    }
}
