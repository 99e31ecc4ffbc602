/*
 * Runs the text translation screen. It binds the input, output and insights views, sends typed or
 * dictated text to ViewModelTextTranslation, and draws whatever that model and
 * ViewModelLanguageTranslation publish. setupListeners wires every click and starts the language,
 * banner and interstitial loads. observeViewModels turns each LiveData emission into a call to
 * setUiState. Visibility changes go through setUiState, an integer-keyed switch whose insights
 * branches usually run branch 16 first to hide every insights view, and often branch 17 to reapply
 * the points and feature-flag state. Both view models come from the activity scope, so their state
 * outlives this fragment's view.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.textTranslation

import speech.SpeechToTextHelper

import analytics.AnalyticsLogger
import helpers.hide
import helpers.hideKeyboard
import helpers.show

import base.BaseFragment

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.google.android.material.chip.ChipGroup
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentTextTranslationBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.ViewModelTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.setBackPressHandler

import interstitial.InterstitialAdController

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import ads.BannerAdRequest

/**
 * The binding comes from TextTranslationInflater, which throws instead of returning when any
 * required view id is absent from the layout.
 */
class FragmentTextTranslation :
    BaseFragment<FragmentTextTranslationBinding>(TextTranslationInflater) {

    /**
     * activityViewModel resolves this lazily from the host activity's scope, so the translation,
     * insights and status LiveData survive navigation away from this view and back.
     */
    val textViewModel: ViewModelTextTranslation by activityViewModel()

    val languageSelectionViewModel: ViewModelLanguageTranslation by activityViewModel()

    /**
     * Built as a field initializer, so it exists before setupListeners runs. Recognised speech
     * comes back through onSpeechResult.
     */
    val speechToTextHelper = SpeechToTextHelper(this@FragmentTextTranslation, ::onSpeechResult)

    /**
     * Stays "en" until languageSelectionViewModel.event emits a code. It is passed to dictation.
     */
    var sourceLanguageCode = "en"

    var isShown = false

    /**
     * Reads "ui_translate_counter" from the UI preferences and falls back to 3 when the key is
     * absent. The counter is passed with the TEXT_TRANSLATION key to configureInterstitialAd. It
     * is called once per setupListeners run.
     */
    fun showTextTranslationAd() {
        val textTranslationAds = appCore.textTranslationAds
        val counter = appCore.uiPreferences.sharedPreferences.getInt("ui_translate_counter", 3)
        InterstitialAdController.configureInterstitialAd(textTranslationAds, InterAdKey.TEXT_TRANSLATION, counter, true)
    }

    /**
     * setText goes through the text watcher registered in setupListeners before translateText
     * reads the field back. The dictated text therefore reaches the view model both as typed input
     * and as the string to translate.
     */
    private fun onSpeechResult(result: String) {
        binding.etInputTextTranslation.setText(result)
        translateText()
    }

    /**
     * Runs in order: screen log, initial data load, premium result listener, language load and
     * reset, banner load, interstitial setup and back-press preload, then the click and change
     * listeners.
     */
    override fun setupListeners() {
        AnalyticsLogger.logScreen("TEXT_TRANSLATION_SCREEN")
        textViewModel.loadInitialData()

        // premium
        setFragmentResultListener("ARG_PREMIUM_PURCHASED_KEY") { _, _ ->
            setUiState(17)
        }

        // language section
        languageSelectionViewModel.loadLanguages()
        // The selection is reset right after languages are requested, every time the listeners are
        // set up.
        languageSelectionViewModel.resetSelection()
        // The banner loads only when the fragment has a context at this moment. If it has none,
        // nothing here retries.
        context?.let { context ->
            val adRequest = BannerAdRequest(context)
            bannerViewModel.load(adRequest, BannerAdKey.TEXT_TRANSLATE)
        }

        //  interstitial initialization
        showTextTranslationAd()
        // The back-press ad is preloaded here so that navigateOrShowAd can find it ready when back
        // is pressed.
        appCore.backPressAds.preload(InterAdKey.BACK_PRESS, null)

        // back press
        setBackPressHandler {
            // Back presses are intercepted and routed through navigateOrShowAd instead of the
            // default back behaviour.
            navigateOrShowAd()
        }

        binding.toolbarTextTranslation.setOnClickListener {
            // A tap anywhere on the toolbar runs state 3, which clears focus from the input and
            // hides the keyboard.
            setUiState(3)
        }

        binding.toolbarTextTranslation.setOnMenuItemClickListener {
            // The three handled menu ids each navigate and then fall through to the final true,
            // which marks the click as consumed.
            when (it.itemId) {
                R.id.mi_language_selection -> {
                    findNavController().navigate(R.id.common_languages_fragment)
                }

                R.id.mi_history -> {
                    findNavController().navigate(R.id.fragmentTranslationHistory)
                }

                // Open settings page
                R.id.mi_settings -> {
                    findNavController().navigate(R.id.fragmentSettings)
                }

                else -> {
                    // Unknown menu ids report false, so the click is left for other handlers.
                    return@setOnMenuItemClickListener false
                }
            }
            true
        }

        binding.mtvTitleInputTextTranslation.setOnClickListener {
            // Tapping the input title runs state 1, which focuses the field and asks for the soft
            // keyboard.
            setUiState(1)
        }

        // language input section: start speech on empty input, clear otherwise
        binding.mbEndIconTextTranslation.setOnClickListener {
            if (binding.etInputTextTranslation.text.isNullOrEmpty()) {
                speechToTextHelper.startSpeechToText(sourceLanguageCode)
            } else {
                // Clearing the text also passes through textViewModel.textWatcher, so the view
                // model sees the empty input.
                binding.etInputTextTranslation.text?.clear()
            }
        }

        // language output section
        binding.mbShareTextTranslation.setOnClickListener {
            shareTextTranslation()
        }
        binding.mbCopyTextTranslation.setOnClickListener {
            // Copies whatever the output view holds at tap time, which is an empty string after
            // states 4 or 19.
            copyTextToClipboard(text = binding.mtvTextOutputTextTranslation.text.toString())
        }
        binding.mbSpeakTextTranslation.setOnClickListener {
            // The output is in the output language, so it is read in that language.
            val outputLanguage = languageSelectionViewModel.outputLanguageLiveData.value as? ItemLanguage
            // Falls back to "en" when no output language is set or the value is not an
            // ItemLanguage.
            speechToTextHelper.speakText(
                binding.mtvTextOutputTextTranslation.text.toString(), outputLanguage?.languageCode ?: "en"
            )
        }

        binding.mbZeroCreditAIInsightsTextTranslation.setOnClickListener {
            // The zero-credit button and the blur overlay trigger the same handler, so a tap on
            // either behaves the same.
            textViewModel.handleZeroCredit()
        }
        binding.sivBlurViewAIInsightsTextTranslation.setOnClickListener {
            textViewModel.handleZeroCredit()
        }

        // language section
        binding.mtvLanguageInputTextTranslation.setOnClickListener {
            // Both language labels open the same language selection destination.
            findNavController().navigate(R.id.common_languages_fragment)
        }
        binding.mtvLanguageOutputTextTranslation.setOnClickListener {
            findNavController().navigate(R.id.common_languages_fragment)
        }
        binding.sivInterchangeLanguageTextTranslation.setOnClickListener {
            languageSelectionViewModel.swapLanguages()
        }

        binding.mbTranslateTextTranslation.setOnClickListener {
            // Translates first and then runs state 3, so the keyboard closes after the request is
            // issued.
            translateText()
            setUiState(3)
        }

        binding.clAdvAIChatTextTranslation.setOnClickListener {
            findNavController().navigate(R.id.fragmentAIChat)
        }
        binding.mbTryNowAIChatTextTranslation.setOnClickListener {
            findNavController().navigate(R.id.fragmentAIChat)
        }

        // Registered after the other listeners. Later setText calls, such as from onSpeechResult,
        // pass through this watcher.
        binding.etInputTextTranslation.addTextChangedListener(textViewModel.textWatcher)

        // Chip changes are funnelled into onChipSelected using the group's single checked id.
        binding.cgAIInsightsTextTranslation.setOnCheckedStateChangeListener(chipCheckedListener)
    }

    /**
     * If the back-press ad is ready, navigation waits for the ad's completion callback. If it is
     * not ready, navigation happens at once. Both paths go to R.id.fragmentTextTranslation.
     */
    fun navigateOrShowAd() {
        when {
            appCore.backPressAds.isAdReady() -> {
                appCore.backPressAds.show(activity, InterAdKey.BACK_PRESS) {
                    navigateTo(R.id.fragmentTextTranslation)
                }
            }

            else -> navigateTo(R.id.fragmentTextTranslation)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so emissions stop reaching the binding once
     * the view is destroyed.
     */
    override fun observeViewModels() {
        bannerViewModel.adVisibility.observe(viewLifecycleOwner) {
            handleAdVisibility(it)
        }
        bannerViewModel.isCollapsed.observe(viewLifecycleOwner) {
            handleCollapsingAd(it)
        }
        bannerViewModel.adHeight.observe(viewLifecycleOwner) {
        }

        textViewModel.translation.observe(viewLifecycleOwner) { result ->
            binding.mtvTextOutputTextTranslation.text = result
        }

        textViewModel.destFromBottonNav.observe(viewLifecycleOwner) {
            setUiState(19)
        }

        // Either view model's destFromBottonNav emission runs state 19, which hides the insights
        // views and empties their texts.
        languageSelectionViewModel.destFromBottonNav.observe(viewLifecycleOwner) {
            setUiState(19)
        }

        languageSelectionViewModel.inputLanguageName.observe(viewLifecycleOwner) {
            binding.mtvLanguageInputTextTranslation.text = it
        }

        // Updates the dictation language that the end icon passes to startSpeechToText.
        languageSelectionViewModel.event.observe(viewLifecycleOwner) {
            sourceLanguageCode = it
        }

        textViewModel.chipStatus.observe(viewLifecycleOwner) {
            onChipSelected(it)
        }
        textViewModel.insights.observe(viewLifecycleOwner) {
            setUiState(12)
        }
        // A loading value of true runs state 9 and shows the shimmer. A value of false runs state
        // 10 and shows the no-result text. A later insights emission replaces this through state
        // 12.
        textViewModel.loadStatus.observe(viewLifecycleOwner) { isLoading ->
            setUiState(if (isLoading) 9 else 10)
        }
        // A false value only clears the input. A true value also re-enables and focuses the field
        // and then runs state 0, which hides the output and the translate button.
        textViewModel.rethemeUI.observe(viewLifecycleOwner) {
            when (it) {
                false -> {
                    binding.etInputTextTranslation.text?.clear()
                }

                true -> {
                    binding.etInputTextTranslation.text?.clear()
                    binding.etInputTextTranslation.isEnabled = true
                    binding.etInputTextTranslation.requestFocus()
                    setUiState(0)
                }
            }
        }

        // Only a true value refreshes the switch and zero-credit button through state 17. A false
        // value leaves them unchanged.
        textViewModel.isPointsAvailable.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                setUiState(17)
            }
        }

        // The raw integer is passed straight to setUiState. Any value without a matching branch
        // falls through the when and changes nothing.
        textViewModel.statusUI.observe(viewLifecycleOwner) { status ->
            setUiState(status)
        }
    }

    /**
     * The listener ignores the list of checked ids and uses checkedChipId. When no chip is checked
     * this is View.NO_ID, which matches no branch in onChipSelected.
     */
    val chipCheckedListener = ChipGroup.OnCheckedStateChangeListener { group, _ ->
        onChipSelected(group.checkedChipId)
    }

    /**
     * Maps chips one, two and three to states 13, 14 and 15. Any other id does nothing.
     */
    fun onChipSelected(i: Int) {
        when (i) {
            R.id.chipOneTextTranslation -> {
                setUiState(13)
            }

            R.id.chipTwoTextTranslation -> {
                setUiState(14)
            }

            R.id.chipThreeTextTranslation -> {
                setUiState(15)
            }

        }
    }

    /**
     * The same possibly-null string is stored first and then translated, so the view model holds
     * the input before translation starts.
     */
    fun translateText() {
        val input = binding.etInputTextTranslation.text?.toString()
        textViewModel.updateInputText(input)
        textViewModel.translate(input)
    }

    /**
     * The banner is released with the fragment itself rather than with its view, so it persists
     * across view recreation.
     */
    override fun onDestroy() {
        bannerViewModel.destroyBanner(BannerAdKey.TEXT_TRANSLATE)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The flag is set before the superclass tears the view down.
        textViewModel.isViewDestroyed = true
        super.onDestroyView()
    }

    /**
     * Logs every state. Nested calls go only into states 16 and 17, which call nothing further, so
     * the recursion is at most one level deep.
     */
    fun setUiState(state: Int) {
        Log.d("TAG_MyTag", "FragmentTextTranslation: setUIState: $state")

        when (state) {
            0 -> {
                setUiState(16)
                binding.groupOutputTextTranslation.hide()
                binding.mbTranslateTextTranslation.hide()
            }

            // show keyboard on the input field
            1 -> {
                // Focus is requested even if the activity is gone. The keyboard is requested only
                // when an activity is attached.
                binding.etInputTextTranslation.requestFocus()
                val hostActivity: Activity? = activity
                val input = binding.etInputTextTranslation
                if (hostActivity != null) {
                    try {
                        val inputMethodManager =
                            hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                    } catch (e: Exception) {
                        // A failure to get or use the input method service is logged rather than
                        // allowed to crash the screen.
                        AnalyticsLogger.logError("ActivityExtensions > showKeyboard", e)
                    }
                }
            }

            2 -> {
                setUiState(16)
                binding.groupOutputTextTranslation.hide()
                binding.mbTranslateTextTranslation.show()
            }

            // hide keyboard
            3 -> {
                binding.etInputTextTranslation.clearFocus()
                // hideKeyboard is called on the nullable activity reference.
                activity.hideKeyboard()
            }

            4 -> {
                // Empties the output and all five insight texts with "". States 13 to 15 then
                // return early until new content arrives.
                binding.mtvTextOutputTextTranslation.text = ""
                binding.mtvContentMeaningAIInsightsTextTranslation.text = ""
                binding.mtvContentDefinitionAIInsightsTextTranslation.text = ""
                binding.mtvContentAntonymAIInsightsTextTranslation.text = ""
                binding.mtvContentSynonymsAIInsightsTextTranslation.text = ""
                binding.mtvContentExamplesAIInsightsTextTranslation.text = ""
            }

            // reset form
            5 -> {
                setUiState(16)
                binding.groupOutputTextTranslation.hide()
                binding.mbTranslateTextTranslation.hide()
                binding.etInputTextTranslation.text?.clear()
                // If chip one was not already checked, this fires chipCheckedListener, which calls
                // onChipSelected and runs state 13. State 13 returns at once while the meaning
                // text is empty.
                binding.cgAIInsightsTextTranslation.check(R.id.chipOneTextTranslation)
            }

            6 -> {
                binding.mbTranslateTextTranslation.hide()
                // Swaps the translate button for the output section, the reverse of state 7.
                binding.groupOutputTextTranslation.show()
            }

            7 -> {
                binding.groupOutputTextTranslation.hide()
                binding.mbTranslateTextTranslation.show()
            }

            8 -> {
                binding.groupOutputTextTranslation.show()
                // Shows the output and hides the progress bar. This is the only state that touches
                // the progress bar.
                binding.progressBarTextTranslation.hide()
            }

            // insights loading
            9 -> {
                // The order matters: 16 hides the shimmer and switch, 17 re-decides the switch,
                // and only then are the group and shimmer shown. Running 16 last would undo the
                // showing.
                setUiState(16)
                setUiState(17)
                binding.groupShowAIInsightsTextTranslation.show()
                binding.sflShimmerAIInsightTextTranslate.show()
            }

            // insights without result
            10 -> {
                setUiState(16)
                setUiState(17)
                binding.groupShowAIInsightsTextTranslation.show()
                binding.mtvNoResultAIInsightsTextTranslation.show()
            }

            11 -> {
                // Unlike states 9, 10 and 12, this skips state 17 and shows the zero-credit button
                // and blur directly, whatever the flags say.
                setUiState(16)
                binding.groupShowAIInsightsTextTranslation.show()
                binding.mbZeroCreditAIInsightsTextTranslation.show()
                binding.sivBlurViewAIInsightsTextTranslation.show()
            }

            // insights loaded
            12 -> {
                setUiState(16)
                setUiState(17)
                binding.groupShowAIInsightsTextTranslation.show()
                // Re-applies the currently checked chip so that the loaded content for that tab
                // becomes visible.
                onChipSelected(binding.cgAIInsightsTextTranslation.checkedChipId)
            }

            13 -> {
                val text = binding.mtvContentMeaningAIInsightsTextTranslation.text
                // Empty text leaves the current content visibility as it is. After state 19 sets
                // the texts to null, they read as "", so chip taps change nothing.
                if (text.isEmpty()) return
                binding.llContentMeaningAIInsightsTextTranslation.show()
                binding.llContentAntonymSynonymAIInsightsTextTranslation.hide()
                binding.mtvContentExamplesAIInsightsTextTranslation.hide()
            }

            14 -> {
                val text = binding.mtvContentAntonymAIInsightsTextTranslation.text
                if (text.isEmpty()) return
                binding.llContentMeaningAIInsightsTextTranslation.hide()
                binding.llContentAntonymSynonymAIInsightsTextTranslation.show()
                binding.mtvContentExamplesAIInsightsTextTranslation.hide()
            }

            15 -> {
                val text = binding.mtvContentExamplesAIInsightsTextTranslation.text
                if (text.isEmpty()) return
                binding.llContentMeaningAIInsightsTextTranslation.hide()
                binding.llContentAntonymSynonymAIInsightsTextTranslation.hide()
                binding.mtvContentExamplesAIInsightsTextTranslation.show()
            }

            // hide all AI insights views
            16 -> {
                binding.groupAIInsightsTextTranslation.hide()
                binding.groupShowAIInsightsTextTranslation.hide()
                binding.sflShimmerAIInsightTextTranslate.hide()
                binding.mtvNoResultAIInsightsTextTranslation.hide()
                binding.mbZeroCreditAIInsightsTextTranslation.hide()
                binding.smOnOffAIInsightsTextTranslation.hide()
                binding.sivBlurViewAIInsightsTextTranslation.hide()
                binding.llContentMeaningAIInsightsTextTranslation.hide()
                binding.llContentAntonymSynonymAIInsightsTextTranslation.hide()
                binding.mtvContentExamplesAIInsightsTextTranslation.hide()
            }

            17 -> {
                // Precedence: an enabled AI_INSIGHTS flag hides both the switch and the
                // zero-credit button. Otherwise a positive point count shows the switch. Otherwise
                // the zero-credit button is shown.
                val isActivated = appCore.featureFlags.isEnabled(FeatureStatus.AI_INSIGHTS)
                // The default is 1L when the key is missing, so a store without "aiInsightsPoints"
                // counts as having points. For example, a stored value of 0 fails the check.
                val hasPoints = appCore.featureFlags.sharedPreferences.getLong("aiInsightsPoints", 1L) > 0L
                when {
                    isActivated -> {
                        binding.smOnOffAIInsightsTextTranslation.hide()
                        binding.mbZeroCreditAIInsightsTextTranslation.hide()
                    }

                    hasPoints -> {
                        binding.smOnOffAIInsightsTextTranslation.show()
                        binding.mbZeroCreditAIInsightsTextTranslation.hide()
                    }

                    else -> {
                        binding.smOnOffAIInsightsTextTranslation.hide()
                        binding.mbZeroCreditAIInsightsTextTranslation.show()
                    }
                }
            }

            // voice icon on empty input, clear icon otherwise
            18 -> {
                // Keeps the end icon in step with its click handler. An empty input shows the
                // voice icon, and any text shows the clear icon.
                when (binding.etInputTextTranslation.text.isNullOrEmpty()) {
                    true -> {
                        binding.mbEndIconTextTranslation.setIconResource(R.drawable.ic_svg_action_voice)
                    }

                    false -> {
                        binding.mbEndIconTextTranslation.setIconResource(R.drawable.ic_svg_action_clear)
                    }
                }
            }

            19 -> {
                setUiState(16)
                // Setting the texts to null makes each view read as empty, which disables states
                // 13 to 15 until new insights fill them.
                binding.mtvContentMeaningAIInsightsTextTranslation.text = null
                binding.mtvContentDefinitionAIInsightsTextTranslation.text = null
                binding.mtvContentAntonymAIInsightsTextTranslation.text = null
                binding.mtvContentSynonymsAIInsightsTextTranslation.text = null
                binding.mtvContentExamplesAIInsightsTextTranslation.text = null
            }
        }
    }
}
