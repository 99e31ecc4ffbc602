/*
 * Shows the translation tools tab and routes each tool button to its screen. When the view is
 * ready, it observes the shared live data, but only if nothing is observing it actively yet.
 * setupOnce wires the click handlers. Each of four buttons opens an activity with a slide
 * animation, calls z_2.j with a feature key, and asks the host to show an interstitial when c_2.b
 * is non-zero. The screen translator button instead calls toggleScreenTranslator on the host.
 * Every handler casts activity to MainActivity, so this fragment only works inside MainActivity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.home

import android.content.Intent
import androidx.work.z_2
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary.DictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.file_translator.FileTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.text_translations.TextTranslationActivity
import m5.safeSingleClick
import n5.SharedLiveData
import r5.CategoryChangeObserver
import x5.FragmentTabTranslationsBinding

class FragmentTabTranslations : BaseFragment<FragmentTabTranslationsBinding>(R.layout.fragment_tab_translations) {

    /************************************ Custom functions - start ********************************/

    override fun onViewReady() {
        getCredits()
    }


    // Skips observing when the data already has an active observer
    private fun getCredits() {
        // The view lifecycle owner ties the observation to the fragment's view, so LiveData drops
        // the observer when that view is destroyed, not when the fragment is.
        val lifecycleOwner = viewLifecycleOwner
        val observer = CategoryChangeObserver(this@FragmentTabTranslations, 1)
        // hasActiveObservers counts only observers whose owner is at least STARTED, so an observer
        // that is registered but inactive does not stop another one from being added here.
        if (!SharedLiveData.liveData.hasActiveObservers()) {
            SharedLiveData.liveData.observe(lifecycleOwner, observer)
        }
    }


    // SetupOnce
    override fun setupOnce() {
        setupClicks()
    }
    /************************************ Custom functions - end **********************************/



    /************************************ Click Listeners - start*********************************/
    private fun setupClicks() {
        // The !! throws if binding is null, so setupOnce must run while the view binding exists.
        binding!!.apply {
            // Handle Text Translation Feature
            btnTextTranslate.safeSingleClick {
                // The activity starts first, then z_2.j runs, then the ad check; the other three
                // launch handlers repeat this same order with their own feature key.
                startActivityWithSlide(Intent(activity, TextTranslationActivity::class.java))

                z_2.j("feature_text_translation")

                // When c_2.b is 0, no interstitial is requested, and the tool still opens.
                if (c_2.b != 0) {
                    // Load Interstitial Ad
                    (activity as MainActivity).showInterstitialAd()
                }
            }


            // Handle File Translator Feature
            btnFileTranslator.safeSingleClick {
                startActivityWithSlide(Intent(activity, FileTranslatorActivity::class.java))

                z_2.j("feature_file_translator")

                if (c_2.b != 0) {
                    // Load Interstitial Ad
                    (activity as MainActivity).showInterstitialAd()
                }
            }


            // Handle Screen Translator Feature
            btnScreenTranslator.safeSingleClick {
                (activity as MainActivity).toggleScreenTranslator()
            }


            // Handle Dictionary Feature
            btnDictionary.safeSingleClick {
                startActivityWithSlide(Intent(activity, DictionaryActivity::class.java))

                z_2.j("feature_dictionary")

                if (c_2.b != 0) {
                    // Load Interstitial Ad
                    (activity as MainActivity).showInterstitialAd()
                }
            }


            // Handle Voice Chat (Conversation Mode)
            btnConversation.safeSingleClick {
                startActivityWithSlide(Intent(activity, ConversationActivity::class.java))

                z_2.j("feature_voice_chat")

                if (c_2.b != 0) {
                    // Load Interstitial Ad
                    (activity as MainActivity).showInterstitialAd()
                }
            }
        }
    }
    /************************************ Click Listeners - end***********************************/


    private fun startActivityWithSlide(intent: Intent) {
        startActivity(intent)
        // activity?. skips the transition if the fragment is detached; calling it right after
        // startActivity replaces the default transition with the slide animation.
        activity?.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }
}
