/*
 * A screen that translates typed, dictated or passed-in text between two chosen languages, and
 * lets the user copy, share, speak, favourite and save the result to history, with banner and
 * interstitial ads placed around these actions. onCreate wires every button, loads the language
 * pair from settings into inputLanguage and outputLanguage, and pre-fills the panels from intent
 * extras. A translate tap goes through translateNow to the inherited translate call, and the
 * answer comes back in translateCompleted, which fills the output, saves history and resets
 * favouriteState. Language picks return through the result launchers into onInputLanguageChanged
 * and onOutputLanguageChanged, which persist the code and refresh the labels. Ad frequency depends
 * on counters in AdsHelper that are shared across calls, and openedFrom decides where back
 * navigation goes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.widget.doAfterTextChanged
import com.google.android.gms.ads.AdView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.favorite.FavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.history.HistoryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import helpers.AdsHelper
import adhelpers.LoadingDialog
import basescreens.BaseActivity
import clickhelpers.onClick
import databinding.ActivityTextTranslationBinding
import languagedata.LanguageProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import utilities.addBannerView
import utils.logException
import utilities.logScreen
import viewhelpers.shareData
import viewhelpers.show

/**
 * The layout binding comes from BaseActivity, as do translate, speak, showMessage, showError and
 * the translateCompleted callback this class overrides.
 */
class TextTranslationActivity : BaseActivity<ActivityTextTranslationBinding>(R.layout.activity_text_translation) {

    companion object {
        /**
         * Favourite flag value meaning "not a favourite"; the code uses 1 for "favourite" and
         * treats any value other than this one as set.
         */
        private const val defaultValue = 0
    }

    /**
     * Either language can be null when no match is found for the stored code; translation,
     * dictation and speech then fall back to the code "en".
     */
    private var inputLanguage: LanguageItem? = null
    private var outputLanguage: LanguageItem? = null
    /**
     * Mirrors the favourite icon shown for the current output text; only setFavouriteState writes
     * it.
     */
    private var favouriteState = defaultValue

    private val bannerViewModel by viewModel<BannerAdViewModel>()

    private val dpLanguages by lazy { LanguageProvider() }
    private val bannerAdKey by lazy { BannerAdKey.TEXT_TRANSLATE }
    /**
     * One-shot guard so repeated back presses do not show the home ad or navigate twice; it resets
     * only when onBackPressed throws.
     */
    private var backPressHandled = false
    /**
     * Replaced by the "app_feature_open" extra when the screen is started with extras, and read on
     * back to choose between returning to MainActivityAB and a normal back.
     */
    private var openedFrom = "from_home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar.toolbarView)
        binding.toolbar.btnBack.onClick { onBackPressed() }
        binding.toolbar.titleText.text = getString(R.string.tool_title_text_translation)

        binding.languageSelector.btnInputLanguage.onClick {
            try {
                // The current input code is sent under the same key that inputLanguageLauncher
                // reads back from the result.
                inputLanguageLauncher.launch(Intent(this, LanguageActivity::class.java).apply {
                    putExtra(
                        "translation_language_selection", appComponent.settings.inputLanguageCode
                    )
                })
            } catch (ex: Exception) {
                showError(R.string.error_message)
                logException("onInputLanguageClickTAG", ex)
            }
        }

        binding.languageSelector.btnOutputLanguage.onClick {
            try {
                // Mirrors the input picker, but sends the output code and routes the result to
                // outputLanguageLauncher.
                outputLanguageLauncher.launch(Intent(this, LanguageActivity::class.java).apply {
                    putExtra(
                        "translation_language_selection", appComponent.settings.outputLanguageCode
                    )
                })
            } catch (ex: Exception) {
                showError(R.string.error_message)
                logException("onOutputLanguageClickTAG", ex)
            }
        }

        // Both codes are copied into locals before either change runs, because
        // onInputLanguageChanged persists the new input code first. For example, input "en" and
        // output "fr" become input "fr" and output "en".
        binding.languageSelector.btnSwap.onClick {
            appComponent.settings.apply {
                val inLang = inputLanguageCode
                val outLang = outputLanguageCode
                onInputLanguageChanged(outLang)
                onOutputLanguageChanged(inLang)
            }
        }

        binding.inputPanel.btnTranslate.onClick {
            // Trimming makes input that is only whitespace count as empty, so it never reaches the
            // network check or an ad.
            val nativeTxt = binding.inputPanel.etInputText.text.toString().trim()
            if (nativeTxt.isEmpty() && nativeTxt.isBlank()) {
                showMessage(getString(R.string.translating_empty_message))
                return@onClick
            }

            // The keyboard, ads and translation are only touched when the device is online;
            // otherwise only a message is shown.
            if (appComponent.networkHelper.isOnline()) {
                // hide the soft keyboard before translating
                try {
                    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = findViewById<View>(android.R.id.content)
                    manager.hideSoftInputFromWindow(view?.windowToken, 0)
                } catch (ex: Exception) {
                    logException("hideKeyboard", ex)
                }
                // With an interstitial ready, the translation waits for the ad callback in
                // runAfterInterstitial. Otherwise it runs at once and the translation ad counter
                // is advanced.
                if (appComponent.interstitialAds.isAdAvailable()) {
                    runAfterInterstitial(EventCall.TRANSLATE)
                } else {
                    translateNow()
                    showTranslationInterstitial()
                }

            } else {
                showMessage(getString(R.string.no_internet_error))
            }
        }

        binding.inputPanel.btnInputClear.onClick {
            // Emptying the input also fires the doAfterTextChanged listener below, which disables
            // the clear and translate buttons again.
            binding.inputPanel.etInputText.setText("")
            binding.outputPanel.outputText.text = ""
        }

        binding.outputPanel.btnCopyOutput.onClick {
            val translatedTxt = binding.outputPanel.outputText.text.toString()
            // The copy, share, speak and favourite actions all refuse to act on empty output and
            // show their own message instead.
            if (translatedTxt.isEmpty() && translatedTxt.isBlank()) {
                showMessage(getString(R.string.copy_translated_text_error))
                return@onClick
            }

            try {
                val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("simple text", translatedTxt)
                manager.setPrimaryClip(data)
                showMessage(getString(R.string.text_copied_to_clipboard))
            } catch (ex: Exception) {
                showError(R.string.common_error_message)
                logException("copyClipboardData", ex)
            }
        }

        binding.outputPanel.btnShareOutput.onClick {
            val translatedTxt = binding.outputPanel.outputText.text.toString()
            if (translatedTxt.isEmpty() && translatedTxt.isBlank()) {
                showMessage(getString(R.string.share_translated_text_error))
                return@onClick
            }

            shareData(translatedTxt)
        }

        binding.outputPanel.btnSpeakOutput.onClick {
            val translatedTxt = binding.outputPanel.outputText.text.toString()
            if (translatedTxt.isEmpty() && translatedTxt.isBlank()) {
                showMessage(getString(R.string.sound_translated_text_error))
                return@onClick
            }
            // Speech is offered only when the output language is known and its soundSupported flag
            // equals 1.
            if (outputLanguage != null && outputLanguage!!.soundSupported == 1) {
                val outputLanguageCode = outputLanguage?.languageCode ?: "en"
                speak(translatedTxt, outputLanguageCode)
            } else {
                showError(R.string.language_is_not_supported)
            }
        }

        binding.outputPanel.btnFavourite.onClick {
            val translatedTxt = binding.outputPanel.outputText.text.toString()
            if (translatedTxt.isEmpty() && translatedTxt.isBlank()) {
                showMessage(getString(R.string.favourite_translated_text_error))
                return@onClick
            }

            // Toggles the flag: 0 becomes 1 with the filled icon and an "add" message, and any
            // other value becomes 0 with the outline icon and a "remove" message, stored against
            // the current output text.
            if (favouriteState == defaultValue) {
                setFavouriteState(1)
                updateFavourite(1, translatedTxt)
            } else {
                setFavouriteState(defaultValue)
                updateFavourite(defaultValue,translatedTxt)
            }
        }

        binding.toolsPanel.btnConversation.onClick {

            // Same ad pattern as translate: defer the launch behind a ready interstitial, or open
            // the screen now and advance the counter.
            if (appComponent.interstitialAds.isAdAvailable()
            ) {
                runAfterInterstitial(EventCall.CONVERSATION)
            } else {
                launchIntent(Intent(this@TextTranslationActivity, ConversationActivity::class.java))
                showTranslationInterstitial()
            }
        }

        binding.toolsPanel.btnMic.onClick {
            try {
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // Recognition uses the input language so the spoken text lands in the input panel;
                // the result is handled by micLauncher.
                val inputLanguageCode = inputLanguage?.languageCode ?: "en"
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode
                )
                micLauncher.launch(i)
            } catch (ex: Exception) {
                showError(R.string.common_error_message)
                logException("onMicClickTAG", ex)
            }
        }

        binding.toolsPanel.btnOcr.onClick {
            if (appComponent.interstitialAds.isAdAvailable()
            ) {
                // Same deferred-or-immediate ad pattern, used here for the OCR screen.
                runAfterInterstitial(EventCall.OCR)
            } else {
                launchIntent(Intent(this@TextTranslationActivity, OcrActivity::class.java))
                showTranslationInterstitial()
            }
        }

        // The buttons follow whether the field is non-empty, not non-blank. Whitespace-only text
        // still enables translate, and the click handler then rejects it.
        binding.inputPanel.etInputText.doAfterTextChanged { newValue ->

            binding.inputPanel.btnInputClear.isEnabled = !newValue.isNullOrEmpty()
            binding.inputPanel.btnTranslate.isEnabled = !newValue.isNullOrEmpty()

        }



        appComponent.apply {

            // The starting language pair is read from settings. A code that findLanguage cannot
            // match leaves that button and label at their layout text.
            val inLanguageCode = settings.inputLanguageCode
            inputLanguage = dpLanguages.findLanguage(inLanguageCode)

            val outLanguageCode = settings.outputLanguageCode
            outputLanguage = dpLanguages.findLanguage(outLanguageCode)

            //initializing views with default values
            inputLanguage?.let {
                (binding.languageSelector.btnInputLanguage).text = it.languageShortName
                binding.inputPanel.inputLanguageLabel.text = it.languageShortName
            }


            outputLanguage?.let {
                binding.languageSelector.btnOutputLanguage.text = it.languageShortName
                binding.outputPanel.outputLanguageLabel.text = it.languageShortName
            }



            // The panel starts out idle; setLoading(true) is only called in translateNow.
            binding.inputPanel.setLoading(false)
            binding.inputPanel.setInputEnabled(false)




        }
        //fetch values from intent and show translated results
        try {
            // The extras pre-fill both panels without calling translate or addToHistory. Because
            // the text listener is already attached, a non-empty "native_text" enables the
            // translate and clear buttons.
            val bn = intent.extras
            if (bn != null) {
                binding.inputPanel.etInputText.setText(bn.getString("native_text") ?: "")
                binding.outputPanel.outputText.setText(bn.getString("translated_text") ?: "")
                openedFrom =
                    bn.getString("app_feature_open") ?: "from_home"
            }

        } catch (ex: Exception) {
            logException("fetchingValuesFromIntent", ex)

        }





        // The banner frame is driven entirely by the view model's LiveData: add the ad view,
        // reveal the frame, or empty it.
        bannerViewModel.apply {
            bannerAdLiveData.observe(this@TextTranslationActivity) {
                binding.flBannerTextTranslation.addBannerView(it)
            }

            showBannerLiveData.observe(this@TextTranslationActivity) {
                binding.flBannerTextTranslation.show()
            }

            removeBannerLiveData.observe(this@TextTranslationActivity) {
                binding.flBannerTextTranslation.removeAllViews()
            }

            // When this event emits true, the screen leaves through the same routing used for back
            // navigation.
            singleEvent.observe(this@TextTranslationActivity) {
                if (it) finishOrGoBack()
            }

            //load banner ads here
            loadBanner(AdView(this@TextTranslationActivity), bannerAdKey)

        }
        // Opening the screen counts as one step of the translation ad cycle.
        showTranslationInterstitial()

        LoadingDialog(this, getString(R.string.loading_advertisement), false)
        //log that screen opened
        logScreen("text_translation_screen")
    }

    /**
     * The home ad counter is advanced first. A screen opened from the splash or a shortcut then
     * replaces itself with MainActivityAB, and any other source uses a normal back.
     */
    private fun finishOrGoBack() {
        //showing new ad there
        showHomeInterstitial()

        when (openedFrom) {
            "from_splash" -> {
                launchIntent(Intent(this, MainActivityAB::class.java))
                finish()
            }
            "from_shortcut" -> {
                launchIntent(Intent(this, MainActivityAB::class.java))
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }

    }

    /**
     * Applies the same routing as finishOrGoBack, but only on the first press that completes
     * without an exception.
     */
    override fun onBackPressed() {
        try {

            if (!backPressHandled) {
                backPressHandled = true

                //showing new ad there
                showHomeInterstitial()

                when (openedFrom) {
                    "from_splash" -> {
                        launchIntent(Intent(this, MainActivityAB::class.java))
                        finish()
                    }
                    "from_shortcut" -> {
                        launchIntent(Intent(this, MainActivityAB::class.java))
                        finish()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }


            }


        } catch (ex: Exception) {

            // Clearing the guard lets a later back press try again after a failure.
            backPressHandled = false
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_translation, menu)
        AdsHelper.setupMenu(this, menu)
        return true
    }

    /**
     * History and favourites open as new screens with the slide animation; any other item is
     * passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_history -> {
                launchIntent(Intent(this, HistoryActivity::class.java))
                true
            }
            R.id.menu_favorite -> {
                launchIntent(Intent(this, FavoriteActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Names the action that runAfterInterstitial should perform once the interstitial callback
     * fires.
     */
    enum class EventCall {
        TRANSLATE, CONVERSATION, OCR
    }

    /**
     * The action is placed inside the callback given to observeInterstitial under the
     * TEXT_TRANSLATION key. Unlike the direct paths, this path does not call
     * showTranslationInterstitial, so the counter is not advanced.
     */
    private fun runAfterInterstitial(call: EventCall) {

        appComponent.interstitialAds.observeInterstitial(
            this,
            InterAdKey.TEXT_TRANSLATION
        ) {
            when (call) {
                EventCall.TRANSLATE -> {
                    translateNow()
                }

                EventCall.CONVERSATION -> {
                    launchIntent(
                        Intent(
                            this@TextTranslationActivity,
                            ConversationActivity::class.java
                        )
                    )
                }

                EventCall.OCR -> {
                    launchIntent(
                        Intent(
                            this@TextTranslationActivity,
                            OcrActivity::class.java
                        )
                    )
                }
            }
        }

    }

    /**
     * Shows the loading state and clears the old output before the request, so stale text is never
     * shown next to a spinner. The result arrives in translateCompleted.
     */
    private fun translateNow() {
        try {
            val nativeTxt = binding.inputPanel.etInputText.text.toString().trim()
            binding.inputPanel.setLoading(true)
            binding.outputPanel.outputText.text = ""

            val inputLanguageCode = inputLanguage?.languageCode ?: "en"
            val outputLanguageCode = outputLanguage?.languageCode ?: "en"

            translate(
                nativeTxt,
                inputLanguageCode,
                outputLanguageCode,
                false
            )


        } catch (ex: Exception) {
            logException("translateNow", ex)
        }

    }


    /**
     * Receives the outcome of the translate call made by translateNow, after the base class has
     * done its own handling.
     */
    override fun translateCompleted(
        translationText: String,
        nativeText: StringBuilder,
        translationResult: StringBuilder,
        inputLang: String,
        outputLang: String,
        is_success: Boolean,
        isMainThread: Boolean
    ) {
        super.translateCompleted(
            translationText,
            nativeText,
            translationResult,
            inputLang,
            outputLang,
            is_success,
            isMainThread
        )

        // Returns only after the super call, so the base handling still runs when the screen is
        // closing and only the view updates are skipped.
        if (isFinishing || isDestroyed) {
            return
        }
        //updating UI
        try {
            binding.inputPanel.setLoading(false)
            // A failed, empty or blank result ends loading and shows a generic error, and the
            // previous output stays cleared.
            if (is_success && translationResult.isNotEmpty() && !translationResult.isBlank()) {

                binding.outputPanel.outputText.text = translationResult.trim()
                // History stores the translationText passed in by the base class together with the
                // trimmed result, not the current text of the input field.
                addToHistory(translationText, translationResult.trim().toString())
                // Every new result starts as not a favourite, whatever the state of the previous
                // output.
                setFavouriteState(defaultValue)

            } else {
                showError(R.string.common_error_message)

            }

        } catch (ex: Exception) {

            logException("setTranslationResultsTAG", ex)

        }


    }

    /**
     * The message is chosen from the new value, and then the history view model's favourite flag
     * is updated for the entries that match this translated text.
     */
    private fun updateFavourite(favValue: Int, data: String) {

        if (favValue == defaultValue) {
            showMessage(getString(R.string.remove_from_favorite))
        } else {
            showMessage(getString(R.string.add_to_favorite))
        }
        appComponent.historyViewModel().updateFavourite(favValue, data)
    }

    /**
     * The launchers are created as field initializers, so they are registered before onCreate, as
     * the Activity Result API requires for registration before the activity is started.
     */
    private val inputLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val languageCode = result.data?.getStringExtra("translation_language_selection")
            // A cancelled pick or a missing code leaves the current language unchanged.
            if (result.resultCode == Activity.RESULT_OK && languageCode != null) {
                onInputLanguageChanged(languageCode)
            }

        }

    private val outputLanguageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val languageCode = result.data?.getStringExtra("translation_language_selection")
            if (result.resultCode == Activity.RESULT_OK && languageCode != null) {
                onOutputLanguageChanged(languageCode)
            }
        }

    private val micLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val spokenText =
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (result.resultCode == Activity.RESULT_OK && spokenText != null) {
                binding.inputPanel.etInputText.setText(spokenText)
            }
        }

    /**
     * This private EventLiveData is not the value observed in onCreate, where the lookup happens
     * on the bannerViewModel receiver first.
     */
    private val singleEvent = EventLiveData()

    /**
     * The input code is written straight to the shared preference under "input_language_code",
     * while the output side goes through setOutputLanguageCode.
     */
    private fun onInputLanguageChanged(inputLanguageCode: String) {
        try {
            appComponent.settings.apply {
                sharedPreference.edit {
                    putString("input_language_code", inputLanguageCode)
                }
            }

            // An unmatched code sets inputLanguage to null but leaves the labels showing the
            // previous language.
            inputLanguage = dpLanguages.findLanguage(inputLanguageCode)
            inputLanguage?.let {
                binding.languageSelector.btnInputLanguage.text = it.languageShortName
                binding.inputPanel.inputLanguageLabel.text = it.languageShortName
            }
        } catch (ex: Exception) {
            logException("onInputLanguageChangedTAG", ex)

        }

    }

    /**
     * Mirrors onInputLanguageChanged for the output side, including a stored code that is kept
     * even when findLanguage finds no match.
     */
    private fun onOutputLanguageChanged(outputLanguageCode: String) {
        try {
            appComponent.settings.apply {
                setOutputLanguageCode(outputLanguageCode)
            }

            outputLanguage = dpLanguages.findLanguage(outputLanguageCode)
            outputLanguage?.let {
                binding.languageSelector.btnOutputLanguage.text = it.languageShortName
                binding.outputPanel.outputLanguageLabel.text = it.languageShortName
            }
        } catch (ex: Exception) {
            logException("onOutputLanguageChangedTAG", ex)

        }
    }

    private fun addToHistory(textNative: String, textTranslated: String) {
        try {
            // An entry is written only when both languages are known, because the item needs their
            // short names and full models.
            if (inputLanguage != null && outputLanguage != null) {
                appComponent.historyViewModel().insert(
                    TranslationItem(
                        textNative = textNative,
                        textTranslated = textTranslated,
                        inputLanguageName = inputLanguage!!.languageShortName,
                        outputLanguageName = outputLanguage!!.languageShortName,
                        inputLanguageModel = inputLanguage!!,
                        outputLanguageModel = outputLanguage!!

                    )
                )
            }


        } catch (ex: Exception) {
            logException("addToHistory", ex)

        }
    }

    /**
     * The only place that writes favouriteState, so the flag and the icon always change together.
     */
    private fun setFavouriteState(state: Int) {
        favouriteState = state
        if (state == defaultValue) {
            binding.outputPanel.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.outputPanel.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }


    }

    override fun onDestroy() {
        // The banner for this key is released before the activity is torn down.
        bannerViewModel.release(bannerAdKey)
        super.onDestroy()
    }


    private fun showHomeInterstitial() {
        try {
            // Counts calls and shows the home ad once the counter reaches the loop value, then
            // restarts at 1. For example, with a loop value of 3 and the counter at 1, calls move
            // it to 2, then 3, and the third call shows the ad.
            if (AdsHelper.Home_Interstitial_counter < AdsHelper.Home_Interstitial_loope) {
                AdsHelper.Home_Interstitial_counter = AdsHelper.Home_Interstitial_counter + 1
            } else {
                Log.d("AdsInformation", "Call Inter Home")
                AdsHelper.Home_Interstitial_counter = 1
                appComponent.interstitialAds.showInterstitial(InterAdKey.HOME, null)
            }
        } catch (ex: Exception) {}
    }

    private fun showTranslationInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter translation")
            // Same cycle as the home ad, using the mid interstitial counters and the
            // TEXT_TRANSLATION key.
            if (AdsHelper.mid_Interstitial_current < AdsHelper.mid_Interstitial_Counter) {
                AdsHelper.mid_Interstitial_current = AdsHelper.mid_Interstitial_current + 1
            } else {
                AdsHelper.mid_Interstitial_current = 1
                appComponent.interstitialAds.showInterstitial(InterAdKey.TEXT_TRANSLATION, null)
            }
        } catch (ex: Exception) {}
    }


    /**
     * Every screen this activity opens goes through here so that each one uses the same slide
     * transition.
     */
    private fun launchIntent(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)

    }


}
