/*
 * Makes the home screen's AI-tools tab a launcher. BaseFragment inflates the layout and provides
 * the binding, and setupClicks links each of four cards to its own activity. Each card handler
 * builds an Intent, starts the activity and logs a named event. Three handlers then request an
 * interstitial from the host, which must be MainActivityAB or the cast throws ClassCastException.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab

import helpers.AdsHelper
import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.lens_search.LensSearchActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import databinding.FragmentTabAiToolsBinding
import extensions.bind
import utils.Utils

class FragmentTabAiToolsAB: BaseFragment<FragmentTabAiToolsBinding>(R.layout.fragment_tab_ai_tools_a_b)
{
    companion object {

        /**
         * When ADS_FLAG equals this 0, no interstitial is shown; any other value, such as 1, makes
         * the card handlers request one.
         */
        const val defaultFlag = 0
    }

    override fun setupViews() {

    }

    override fun setupClicks() = binding.run {
        cardAiChat.bind {
            val intent = Intent(activity, AiTranslatorActivity::class.java)
            // Only this card sends an extra, naming the character ChatGPT under the key
            // ai_character_name.
            intent.putExtra("ai_character_name", "ChatGPT")
            startActivity(intent, null)
            Utils.logEvent("feature_ai_translator")
            // Show the home interstitial when ads are enabled
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()

        }

        cardAiCharcter.bind {
            val intent = Intent(activity, AiCharacterActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_ai_character")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()

        }

        cardAiDictionary.bind {
            val intent = Intent(activity, AiDictionaryActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_ai_dictionary")
            if (AdsHelper.ADS_FLAG != defaultFlag) (activity as MainActivityAB).showHomeInterstitialAd()

        }

        // Lens search is the only card in this tab that never requests an interstitial, whatever
        // ADS_FLAG holds.
        cardLensSearch.bind {
            val intent = Intent(activity, LensSearchActivity::class.java)
            startActivity(intent, null)
            Utils.logEvent("feature_lenz_search")

        }


    }
}
