/*
 * Wires the AI tools tab of the home screen, where each of five buttons starts its own tool
 * activity. Four clicks also call z_2.j with a feature name; OCR does not. After launching, the AI
 * translator, AI character, OCR and AI dictionary clicks ask the hosting MainActivity for an
 * interstitial when c_2.b is nonzero, and lens search never does. onViewReady does nothing, so all
 * the wiring happens in setupOnce.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.home

import android.content.Intent
import androidx.work.z_2
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_character.AiCharacterActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.lens_search.LensSearchActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import extensions.clicks
import databinding.FragmentTabAiToolsBinding

class FragmentTabAiTools :
    BaseFragment<FragmentTabAiToolsBinding>(R.layout.fragment_tab_ai_tools) {

    override fun onViewReady() {}

    override fun setupOnce() {

        // The translator is launched with a fixed character name under "ai_character_name", which
        // the other buttons do not pass.
        binding.btnAiTranslator.clicks {
            val intent = Intent(activity, AiTranslatorActivity::class.java)
            intent.putExtra("ai_character_name", "ChatGPT")
            startActivity(intent)

            z_2.j("feature_ai_translator")

            // The cast needs this fragment to be hosted by MainActivity and attached at click
            // time. Any other host makes it throw. Starting the activity first means the tool
            // opens whether or not an ad is shown.
            if (c_2.b != 0) {
                (activity as MainActivity).showInterstitialAd()
            }
        }

        binding.btnAiCharacter.clicks {
            val intent = Intent(activity, AiCharacterActivity::class.java)
            startActivity(intent)

            z_2.j("feature_ai_character")

            if (c_2.b != 0) {
                (activity as MainActivity).showInterstitialAd()
            }
        }

        // Unlike the other buttons, this one makes no z_2.j call before the interstitial check.
        binding.btnOcr.clicks {
            val intent = Intent(activity, OcrActivity::class.java)
            startActivity(intent)

            if (c_2.b != 0) {
                (activity as MainActivity).showInterstitialAd()
            }
        }

        binding.btnAiDictionary.clicks {
            val intent = Intent(activity, AiDictionaryActivity::class.java)
            startActivity(intent)

            z_2.j("feature_ai_dictionary")

            if (c_2.b != 0) {
                (activity as MainActivity).showInterstitialAd()
            }
        }

        // Only this button launches with no interstitial check, so it never triggers an ad.
        binding.btnLensSearch.clicks {
            val intent = Intent(activity, LensSearchActivity::class.java)
            startActivity(intent)

            z_2.j("feature_lenz_search")
        }
    }
}
