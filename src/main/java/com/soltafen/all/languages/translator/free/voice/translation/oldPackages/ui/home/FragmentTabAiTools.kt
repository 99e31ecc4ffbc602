/*
 * Home tab with buttons that each start one AI tool activity. Most buttons also log an event name.
 * When the main-activity ad mode is not 0, they then ask the hosting MainActivity to show an
 * interstitial ad after starting the activity. The lens search button only starts its activity.
 * setupViews does nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home

import helpers.AdsHelper
import android.content.Intent
import clicks.bindClick
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.lens_search.LensSearchActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import databinding.FragmentTabAiToolsBinding
import utils.logEvent

class FragmentTabAiTools :
    BaseFragment<FragmentTabAiToolsBinding>(R.layout.fragment_tab_ai_tools) {

    override fun setupViews() {}
    override fun setupClicks() {
        // binding must be set when this runs; the non-null assertion throws otherwise.
        binding!!.apply {
            btnAiTranslator.bindClick {
                val intent = Intent(activity, AiTranslatorActivity::class.java)
                // Only this launch adds an extra, naming the character as "ChatGPT".
                intent.putExtra("ai_character_name", "ChatGPT")
                startActivity(intent, null)
                logEvent("ai_translator_button")
                // The ad is requested after startActivity. The unchecked cast requires the
                // fragment to be hosted by MainActivity.
                if (AdsHelper.getMainActivityAdMode() != 0) (activity as MainActivity).showInterstitialAd()
            }
            btnAiCharacter.bindClick {
                val intent = Intent(activity, AiCharacterActivity::class.java)
                startActivity(intent, null)
                logEvent("ai_character_button")
                if (AdsHelper.getMainActivityAdMode() != 0) (activity as MainActivity).showInterstitialAd()
            }
            // Unlike the translator, character and dictionary buttons, this one logs no event.
            btnOcr.bindClick {
                val intent = Intent(activity, OcrActivity::class.java)
                startActivity(intent, null)
                if (AdsHelper.getMainActivityAdMode() != 0) (activity as MainActivity).showInterstitialAd()
            }
            btnAiDictionary.bindClick {
                val intent = Intent(activity, AiDictionaryActivity::class.java)
                startActivity(intent, null)
                logEvent("ai_dictionary_button")
                if (AdsHelper.getMainActivityAdMode() != 0) (activity as MainActivity).showInterstitialAd()
            }
            // This button logs no event and never requests an interstitial, whatever the ad mode.
            btnLensSearch.bindClick {
                val intent = Intent(activity, LensSearchActivity::class.java)
                startActivity(intent, null)
            }
        }
    }
}
