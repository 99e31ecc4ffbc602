/*
 * Makes the home screen's More tab a launcher for seven tools, all linked in setupClicks through
 * the binding that BaseFragment provides. Each handler starts its activity with a null options
 * bundle and logs a named event through Utils.logEvent. Every handler except the AI character
 * button then requests the host's home interstitial when AdsHelper.ADS_FLAG differs from
 * defaultFlag. That request casts activity to MainActivityAB, so this fragment must be hosted
 * there or the click throws ClassCastException. The request runs after startActivity, which
 * returns at once and does not wait for the new screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab

import helpers.AdsHelper
import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.CheckListActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.country_details.CountryDetailsActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.currency_converter.CurrencyConverterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad.TextNotesActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity
import databinding.FragmentTabMoreBinding
import extensions.bind
import utils.Utils

class FragmentTabMoreAB : BaseFragment<FragmentTabMoreBinding>(R.layout.fragment_tab_more_a_b) {


    companion object {
        /**
         * This constant is separate from the AI-tools tab's copy, so changing it here affects only
         * these cards; 0 turns the interstitial off and any other value turns it on.
         */
        const val defaultFlag = 0
    }

    override fun setupViews() {
    }

    /**
     * binding.run lets each handler refer to the card and button properties without the binding
     * prefix.
     */
    override fun setupClicks() = binding.run {
        cardCountryDetail.bind {
            val intent = Intent(activity, CountryDetailsActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_country_details")
            // Show the home interstitial when ads are enabled
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()

        }

        cardCurrencyConverter.bind {
            val intent = Intent(activity, CurrencyConverterActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_currency_converter")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
          
        }

        // The notes and checklist handlers follow the same order as the cards above: launch, then
        // log, then the optional ad.
        cardMyNotes.bind {
            val intent = Intent(activity, TextNotesActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_text_notes")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
        }
        cardTodoList.bind {
            val intent = Intent(activity, CheckListActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_checklist")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd() 
        }

        buttonAiCharacter.bind {
            // This handler logs before it launches and never requests an interstitial, so opening
            // AI character from this tab shows no ad even when ADS_FLAG is set.
            Utils.logEvent("feature_ai_character_from_more")
            val intent = Intent(activity, AiCharacterActivity::class.java)
             startActivity(intent, null)

        }

        cardSimpleDictionaryDetail.bind {
            // The Intent is built inline because no extras are attached.
            startActivity(Intent(activity, DictionaryActivity::class.java), null)
            Utils.logEvent("feature_dictionary")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
          
        }

        cardVoiceDetail.bind {
            startActivity(Intent(activity, ConversationActivity::class.java), null)
            Utils.logEvent("cam_translate_checklist")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()
             
        }
    }
}
