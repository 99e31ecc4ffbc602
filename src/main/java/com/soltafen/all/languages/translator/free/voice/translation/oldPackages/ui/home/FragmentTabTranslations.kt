package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home

import helpers.AdsHelper
import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.file_translator.FileTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity
import databinding.FragmentTabTranslationsBinding
import extensions.setOnClickAction
import observers.LiveDataObserver
import sharedstate.TranslationStateHolder
import utils.trackEvent

/**
 * A fragment that represents the "Translations" tab in the app.
 * It provides multiple translation-related features, such as text translation,
 * file translation, screen translation, dictionary, and conversation mode.
 */
class FragmentTabTranslations :
    BaseFragment<FragmentTabTranslationsBinding>(R.layout.fragment_tab_translations) {

    /**
     * hasActiveObservers counts only observers whose owner is at least STARTED. An observer from
     * an earlier view that is stopped but not destroyed is not counted, so a second one can be
     * added.
     */
    override fun setupObservers() {
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a recreated view registers again here.
        val owner = viewLifecycleOwner
        val observer = LiveDataObserver(this, 1)
        // Register the observer only when the shared state has no active observers yet
        if (!TranslationStateHolder.state.hasActiveObservers()) {
            TranslationStateHolder.state.observe(owner, observer)
        }
    }

    /**
     * The screen translator button only calls openHomeScreen. It logs no event and shows no ad,
     * unlike the other buttons.
     */
    override fun setupClicks() {
        binding!!.apply {
            // Clicking on text translation button navigates to TextTranslationActivity
            btnTextTranslate.setOnClickAction {
                startWithTransition(Intent(activity, TextTranslationActivity::class.java))
                trackEvent("text_translation_button")

                // Show interstitial ad if ad setting is enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Clicking on file translation button navigates to FileTranslatorActivity
            btnFileTranslator.setOnClickAction {
                startWithTransition(Intent(activity, FileTranslatorActivity::class.java))
                trackEvent("file_translator_button")

                // Show interstitial ad if ad setting is enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Clicking on screen translator button delegates to MainActivity
            btnScreenTranslator.setOnClickAction {
                (activity as MainActivity).openHomeScreen()
            }

            // Clicking on dictionary button navigates to DictionaryActivity
            btnDictionary.setOnClickAction {
                startWithTransition(Intent(activity, DictionaryActivity::class.java))
                trackEvent("dictionary_button")

                // Show interstitial ad if ad setting is enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }

            // Clicking on conversation button navigates to ConversationActivity
            btnConversation.setOnClickAction {
                startWithTransition(Intent(activity, ConversationActivity::class.java))
                trackEvent("voice_chat_button")

                // Show interstitial ad if ad setting is enabled
                if (AdsHelper.showAdAfterClick != 0) {
                    (activity as MainActivity).showInterstitialAd()
                }
            }
        }
    }

    /**
     * The private extension in the companion can only be called from inside this class, where the
     * fragment is the receiver.
     */
    companion object {
        // A private function to handle starting an activity with a transition animation
        private fun FragmentTabTranslations.startWithTransition(intent: Intent) {
            startActivity(intent)
            // The override must come right after startActivity to apply to that transition. If
            // activity is null the animation is skipped, but Fragment.startActivity has already
            // thrown when the fragment is not attached.
            this.activity?.overridePendingTransition(
                R.anim.slide_enter,
                R.anim.slide_exit
            )
        }
    }
}
