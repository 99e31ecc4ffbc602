/*
 * Shows one saved translation and lets the user edit it and translate it again. setupViews takes
 * the item from savedTranslationViewModel, fills the language labels and the input and output
 * text, hands the item to translationViewModel's use case, wires the clicks and starts the banner.
 * observeViewModels ties banner, language and translation LiveData to the view lifecycle. Speech
 * results and the translate flow both go through clearInput. onDestroyView stops text-to-speech,
 * and onDestroy releases the banner and the speech listener.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations

import a4.SpeechToTextHelper
import analytics.AnalyticsLogger
import a9.KeyboardUtils
import a9.ViewVisibility
import ah.BaseFragment
import ah.FragmentLambdaWrapper
import aj.MenuItemListenerWrapper
import aj.ObserverWrapper
import ci.TitleTextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.TranslationViewModel
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import lh.FragmentSavedTranslationBinding
import oj.ObserverLambda
import oj.OwnerLambda
import oj.SavedTranslationClickListener
import oj.SavedTranslationViewModel
import x1.ViewModelDelegate
import ads.BannerAdRequest

class FragmentSavedTranslation :
    BaseFragment<FragmentSavedTranslationBinding>(FragmentSavedTranslationBinding::inflate) {

    /**
     * setupViews reads translationItem from this view model, so it must already hold the saved
     * item when the view is built.
     */
    val savedTranslationViewModel: SavedTranslationViewModel by ViewModelDelegate(
        SavedTranslationViewModel::class,
        OwnerLambda(this, 0)
    )
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this view model is only safe to touch from the
     * main thread. It is created on first access.
     */
    val translationViewModel: TranslationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentLambdaWrapper(this, OwnerLambda(this, 1), 27)
    )
    val languageSelectionViewModel: ViewModelLanguageTranslation by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentLambdaWrapper(this, OwnerLambda(this, 2), 28)
    )
    val speechToTextHelper = SpeechToTextHelper(this, ::onSpeechResult)
    var languageCode: String = "en"


    override fun observeViewModels() {
        // Observers are bound to viewLifecycleOwner rather than the fragment. When the view is
        // recreated, the old observers go away with the old view, so events are not delivered
        // twice.
        viewLifecycleOwner.run {
            bannerViewModel.bannerAdLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 9), 29))
            bannerViewModel.bannerStateLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 10), 29))
            bannerViewModel.bannerEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 11), 29))

            languageSelectionViewModel.inputLanguageLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 12), 29))
            languageSelectionViewModel.outputLanguageLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 1), 29))
            languageSelectionViewModel.swapLanguagesEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 2), 29))

            translationViewModel.translationLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 8), 29))
            translationViewModel.errorEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 0), 29))
            translationViewModel.copyEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 3), 29))
            translationViewModel.shareEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 5), 29))
            translationViewModel.speakEvent.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 6), 29))
            translationViewModel.favouriteLiveData.observe(this, ObserverWrapper(ObserverLambda(this@FragmentSavedTranslation, 7), 29))
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen(TAG)

        // The item is read once here. Every view below is filled from this same value.
        val detail = savedTranslationViewModel.translationItem

        binding.run {

            // "auto" marks an input language that was detected automatically
            if (detail.inputLangName.equals("auto", ignoreCase = true))
                mtvInputLanguageHistorySavedTranslation.setText(R.string.detect_language)
            else
                mtvInputLanguageHistorySavedTranslation.text = detail.inputLangName

            mtvOutputLanguageHistorySavedTranslation.text = detail.outputLangName
            etInputTextSavedTranslation.setText(detail.nativeText)
            mtvOutputTextSavedTranslation.text = detail.translatedText
            // The use case gets the item and its translated text before checkFavourite runs, so
            // the favourite state is checked with this saved item already in place.
            translationViewModel.translationUseCase
                .currentItem = detail
            translationViewModel.translationUseCase
                .translatedText = detail.translatedText
            translationViewModel.checkFavourite()
            // This runs after the input is filled, so the clear button and the premium menu item
            // match the prefilled text.
            updateViewState()

            // The shared text-to-speech helper now refers back to this fragment. onDestroy sets
            // the listener back to null.
            diComponent
                .textToSpeechHelper.listener = ObserverLambda(this@FragmentSavedTranslation, 4)

            languageSelectionViewModel.run {
                loadInputLanguage()
                loadOutputLanguage()
            }

            // The banner loads only while a context is attached. The SAVED_TRANSLATE key must
            // match the one passed to destroyBanner in onDestroy.
            context?.let {
               bannerViewModel.loadBanner(BannerAdRequest(it), BannerAdKey.SAVED_TRANSLATE)
            }

            toolbarSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 0))
            toolbarSavedTranslation.setOnMenuItemClickListener(MenuItemListenerWrapper(21, this@FragmentSavedTranslation))
            mtvLanguageInputSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 5))
            mtvLanguageOutputSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 6))
            sivInterchangeLanguageSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 7))
            mbCrossSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 8))
            // The watcher is added after setText for the saved native text, so filling the field
            // at start does not trigger it.
            etInputTextSavedTranslation.addTextChangedListener(inputTextWatcher)
            mbTranslateSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 9))
            mbShareSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 10))
            mbCopySavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 11))
            mbSpeakSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 12))
            mbFavouriteSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 1))
            mbMicSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 2))
            mbOcrSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 3))
            mbVoiceChatSavedTranslation.setOnClickListener(SavedTranslationClickListener(this@FragmentSavedTranslation, 4))
        }
    }

    /**
     * Hides the keyboard and blanks the output. It shows the progress bar in place of the
     * translate button, resets the favourite icon to outline and sends the current input to
     * translate. If the field's text is null, null is passed on.
     */
    fun clearInput() {
        KeyboardUtils.hideKeyboard(activity)
        binding.run {
            mtvOutputTextSavedTranslation.text = EMPTY_TEXT
            ViewVisibility.show(progressBarSavedTranslation)
            ViewVisibility.hide(mbTranslateSavedTranslation)
            mbFavouriteSavedTranslation.setIconResource(R.drawable.ic_svg_action_favourite_outline)
            translationViewModel.translate(etInputTextSavedTranslation.text?.toString())
        }
    }

    /**
     * Releasing the banner and clearing the listener here stops the longer-lived helper in
     * diComponent from keeping this fragment alive.
     */
    override fun onDestroy() {
        bannerViewModel.destroyBanner(BannerAdKey.SAVED_TRANSLATE)
        diComponent.textToSpeechHelper.listener = null
        super.onDestroy()
    }

    /**
     * Speech is stopped with the view, so audio does not keep playing for a screen that is gone.
     */
    override fun onDestroyView() {
        diComponent.textToSpeechHelper.stop()
        super.onDestroyView()
    }

    /**
     * The clear button is hidden when the input is blank after trimming. For example, "   " trims
     * to empty and hides it, while " a" keeps it shown.
     */
    fun updateViewState() {
        binding.run {
            if (etInputTextSavedTranslation.text?.toString()
                    ?.trim()
                    .isNullOrEmpty()
            )
                ViewVisibility.hide(mbCrossSavedTranslation)
            else
                ViewVisibility.show(mbCrossSavedTranslation)

            // findItem can return null, in which case the safe call skips the update. The premium
            // entry shows only for users who are not premium.
            toolbarSavedTranslation.menu.findItem(R.id.fragmentPremiumOld)
                ?.setVisible(!diComponent.premiumPreference.isPremium())
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so the watcher already exists
     * when setupViews attaches it.
     */
    val inputTextWatcher = TitleTextWatcher(4, this)

    /**
     * Recognized speech replaces the input, and a translation starts at once through clearInput.
     */
    private fun onSpeechResult(text: String) {
        binding.run {
            etInputTextSavedTranslation.setText(text)
            clearInput()
        }
    }

    companion object {
        /**
         * Passed to logScreen as the analytics screen name.
         */
        private val TAG = "SAVED_TRANSLATION_SCREEN"
        /**
         * Written to the output view while a new translation is pending.
         */
        private val EMPTY_TEXT = ""
    }
}
