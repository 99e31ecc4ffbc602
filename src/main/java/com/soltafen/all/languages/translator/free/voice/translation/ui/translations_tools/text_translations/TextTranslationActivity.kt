/*
 * Runs the text translation screen: the user picks source and target languages, then types,
 * dictates or receives text, translates it, and copies, shares, speaks or favourites the result.
 * Language codes live in shared preferences and are mirrored in inputLanguage and outputLanguage.
 * onCreate, setInputLanguage and setOutputLanguage resolve them through the language repository
 * and show their short names on the language bar and both text sections. A translation starts in
 * translateText, and onTranslationResult fills the output, stores history and resets the favourite
 * icon. Actions run through an interstitial's callback when one is ready; otherwise they run at
 * once and may request the next ad load, while leaving the screen goes through onBackPressed and
 * navigateBack.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.text_translations

import admob.InterstitialAdManager
import admob.AdBannerManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.z_2
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import callbacks.InterstitialAdCallback
import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.favorite.FavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.history.HistoryActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.conversation.ConversationActivity
import databinding.ActivityTextTranslationBinding
import dialogs.LoadingDialog
import extensions.setOptimizeClickListener
import languages.LanguageRepository
import listeners.AdLoadCallback
import results.ActivityResultHandler
import utils.MenuUtils
import utils.ShareHelper
import watchers.TranslationWatcher

/**
 * The binding type and layout id are handed to BaseActivity; binding, checklistViewModel and the
 * translate, speak and message helpers used below are not declared in this class.
 */
class TextTranslationActivity :
    BaseActivity<ActivityTextTranslationBinding>(R.layout.activity_text_translation) {

    /**
     * 0 shows the outline icon and means the next tap adds a favourite; 1 shows the filled icon
     * and means the next tap removes it. Only setFavouriteState writes it.
     */
    private var favouriteState = 0
    /**
     * When true, the next back press removes the banner and stays on the screen instead of
     * leaving.
     */
    private var adBannerVisible = false
    /**
     * Set by the back press that starts leaving, so repeated presses are ignored; it is cleared
     * again only when that press removed the banner or threw.
     */
    private var isExiting = false
    /**
     * Resolved from the stored code and null when the repository has no match; callers then fall
     * back to "en" or skip the step.
     */
    private var inputLanguage: LanguageItem? = null
    private var outputLanguage: LanguageItem? = null
    private val dpLanguages by lazy { LanguageRepository() }
    /**
     * All three launchers are registered while the activity is constructed, as the activity result
     * API requires registration before the activity is started. Each handler receives a different
     * number: 0 here, 1 for the output language and 2 for speech.
     */
    private val inputLanguageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this@TextTranslationActivity, 0))
    private val outputLanguageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this@TextTranslationActivity, 1))
    private val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this@TextTranslationActivity, 2))
    /**
     * Overwritten from the "app_feature_open" extra in onCreate; navigateBack uses it to decide
     * where back leads.
     */
    private var launchSource: String = "from_home"
    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * When it emits true, the observer in onCreate requests the home interstitial and leaves the
     * screen.
     */
    private val navigationEvent = EventLiveData<Boolean>()


    @Suppress("SwallowedException")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarInclude.toolbar)

        // Routes through onBackPressed, so the toolbar button gets the same banner and exit
        // handling as system back.
        binding.toolbarInclude.btnBack.setOptimizeClickListener { onBackPressed() }
        binding.toolbarInclude.tvTitle.text = getString(R.string.tool_title_text_translation)

        // Passes the current input code to the picker; the preference is read with "en" both as
        // its default and as the null fallback.
        binding.languageBar.btnInputLanguage.setOptimizeClickListener {
            try {
                val intent = Intent(this, LanguageActivity::class.java).apply {
                    putExtra(
                        "translation_language_selection",
                        checklistViewModel.preferenceManager().preferences
                            .getString("input_language_code", "en") ?: "en"
                    )
                }
                inputLanguageLauncher.launch(intent)
            } catch (e: Exception) {
                showMessage(R.string.error_message)
                z_2.k("onInputLanguageClickTAG", e)
            }
        }

        // Works like the input picker, but the current code comes from outputLanguageCode() and
        // the result goes to the launcher registered with 1.
        binding.languageBar.btnOutputLanguage.setOptimizeClickListener {
            try {
                val intent = Intent(this, LanguageActivity::class.java).apply {
                    putExtra(
                        "translation_language_selection",
                        checklistViewModel.preferenceManager().outputLanguageCode()
                    )
                }
                outputLanguageLauncher.launch(intent)
            } catch (e: Exception) {
                showMessage(R.string.error_message)
                z_2.k("onOutputLanguageClickTAG", e)
            }
        }

        // Both codes are read before either setter runs, because setInputLanguage writes the input
        // preference first. For example, input en and output fr become input fr and output en. The
        // typed text and current output are left as they are.
        binding.languageBar.btnSwap.setOptimizeClickListener {
            val preferences = checklistViewModel.preferenceManager()
            val output = preferences.outputLanguageCode()
            val input = preferences.preferences.getString("input_language_code", "en") ?: "en"
            setInputLanguage(output)
            setOutputLanguage(input)
        }
        // The input is trimmed, so whitespace-only text counts as empty. Checks run in order:
        // empty text, then connectivity, then the keyboard is hidden and the translation starts.
        binding.inputSection.btnTranslate.setOptimizeClickListener {
            val text = binding.inputSection.etInputText.text.toString().trim()
            if (text.isNotEmpty()) {
                if (checklistViewModel.networkMonitor().isConnected()) {
                    try {
                        // A failure to hide the keyboard is only logged; the translation still
                        // goes ahead.
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        val view = findViewById<View>(android.R.id.content)
                        imm.hideSoftInputFromWindow(view?.windowToken, 0)
                    } catch (e: Exception) {
                        z_2.k("hideKeyboard", e)
                    }
                    // With an ad ready, translation runs from the ad's callback through
                    // handleEventCall; otherwise it runs now and showTranslationInterstitial may
                    // request the next ad.
                    if (admobInterstitial.isAdAvailable()) {
                        val eventCall = EventCall.TRANSLATE
                        admobInterstitial.showAd(this@TextTranslationActivity) {
                            handleEventCall(this@TextTranslationActivity, eventCall)
                        }
                    } else {
                        translateText()
                        showTranslationInterstitial()
                    }
                } else {
                    showToast(getString(R.string.no_internet_error))
                }
            } else {
                showToast(getString(R.string.translating_empty_message))
            }
        }
        // Clears both panes but leaves favouriteState and its icon unchanged.
        binding.inputSection.btnInputClear.setOptimizeClickListener {
            binding.inputSection.etInputText.setText("")
            binding.outputSection.tvOutputText.setText("")
        }
        // Nothing is copied when the output is empty; the clip gets a fixed label and only its
        // text varies.
        binding.outputSection.btnCopyOutput.setOptimizeClickListener {
            val text = binding.outputSection.tvOutputText.text.toString()
            if (text.isNotEmpty()) {
                try {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", text)
                    clipboard.setPrimaryClip(clip)
                    showToast(getString(R.string.text_copied_to_clipboard))
                } catch (e: Exception) {
                    showMessage(R.string.common_error_message)
                    z_2.k("copyClipboardData", e)
                }
            } else {
                showToast(getString(R.string.copy_translated_text_error))
            }
        }
        binding.outputSection.btnShareOutput.setOptimizeClickListener {
            val text = binding.outputSection.tvOutputText.text.toString()
            if (text.isNotEmpty()) {
                ShareHelper.shareText(this, text)
            } else {
                showToast(getString(R.string.share_translated_text_error))
            }
        }
        // Speech needs a resolved output language whose soundSupported equals 1. The "en" fallback
        // below is never reached, because outputLanguage was just checked.
        binding.outputSection.btnSpeakOutput.setOptimizeClickListener {
            val text = binding.outputSection.tvOutputText.text.toString()
            if (text.isNotEmpty()) {
                if (outputLanguage != null && outputLanguage!!.soundSupported == 1) {
                    val code: String = outputLanguage?.languageCode ?: "en"
                    speak(text, code)
                } else {
                    showMessage(R.string.language_is_not_supported)
                }
            } else {
                showToast(getString(R.string.sound_translated_text_error))
            }
        }
        // The icon and state are flipped first. The view model is then told to add (1) or remove
        // (0) the current output text.
        binding.outputSection.btnFavourite.setOptimizeClickListener {
            val text = binding.outputSection.tvOutputText.text.toString()
            if (text.isNotEmpty()) {
                if (favouriteState == 0) {
                    setFavouriteState(1)
                    openScreenFavourite(1, text)
                } else {
                    setFavouriteState(0)
                    openScreenFavourite(0, text)
                }
            } else {
                showToast(getString(R.string.favourite_translated_text_error))
            }
        }
        // Conversation and OCR follow the translate pattern. On the ad path, handleEventCall only
        // opens the screen and does not call showTranslationInterstitial.
        binding.actionBar.btnConversation.setOptimizeClickListener {
            if (admobInterstitial.isAdAvailable()) {
                val eventCall = EventCall.CONVERSATION
                admobInterstitial.showAd(this@TextTranslationActivity) {
                    handleEventCall(this@TextTranslationActivity, eventCall)
                }
            } else {
                openScreen(Intent(this, ConversationActivity::class.java))
                showTranslationInterstitial()
            }
        }
        // Starts the system recognizer in free-form mode with the input language code, or en when
        // none is resolved. The result goes to the handler registered with 2.
        binding.actionBar.btnMic.setOptimizeClickListener {
            try {
                val intent =
                    Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        putExtra(
                            android.speech.RecognizerIntent.EXTRA_LANGUAGE,
                            inputLanguage?.languageCode ?: "en"
                        )
                    }
                speechLauncher.launch(intent)
            } catch (e: Exception) {
                showMessage(R.string.common_error_message)
                z_2.k("onMicClickTAG", e)
            }
        }
        binding.actionBar.btnOcr.setOptimizeClickListener {
            if (admobInterstitial.isAdAvailable()) {
                val eventCall = EventCall.OCR
                admobInterstitial.showAd(this@TextTranslationActivity) {
                    handleEventCall(this@TextTranslationActivity, eventCall)
                }
            } else {
                openScreen(Intent(this, OcrActivity::class.java))
                showTranslationInterstitial()
            }
        }
        binding.inputSection.etInputText.addTextChangedListener(
            TranslationWatcher(
                this@TextTranslationActivity,
                binding.inputSection, 1
            )
        )

        // Initial languages come from preferences. A code the repository cannot match leaves that
        // side's labels as the layout set them.
        val inputCode = checklistViewModel.preferenceManager().preferences
            .getString("input_language_code", "en") ?: "en"
        inputLanguage = dpLanguages.findLanguage(inputCode)
        val outputCode = checklistViewModel.preferenceManager().outputLanguageCode()
        outputLanguage = dpLanguages.findLanguage(outputCode)
        inputLanguage?.let {
            binding.languageBar.btnInputLanguage.text = it.languageShortName
            binding.inputSection.tvInputLanguage.text = it.languageShortName
        }
        outputLanguage?.let {
            binding.languageBar.btnOutputLanguage.text = it.languageShortName
            binding.outputSection.tvOutputLanguage.text = it.languageShortName
        }
        binding.inputSection.setLoading(false)
        binding.inputSection.setInputEnabled(false)

        // Extras let another screen open this one prefilled with source text and an existing
        // translation. Missing keys give empty text and a from_home source.
        try {
            val extras = intent.extras
            if (null != extras) {
                binding.inputSection.etInputText.setText(extras.getString("native_text") ?: "")
                binding.outputSection.tvOutputText.text = extras.getString("translated_text") ?: ""
                launchSource = extras.getString("app_feature_open") ?: "from_home"
            }
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntent", e)
        }

        // A true event takes the same exit path as onBackPressed, but without the isExiting guard
        // or the banner check.
        navigationEvent.observe(this) { shouldExit ->
            if (shouldExit) {
                showHomeInterstitial()
                navigateBack()
            }
        }

        // The banner request carries the premium flag and current connectivity; whether anything
        // is shown with those flags is decided inside AdBannerManager.
        admobBannerAds.loadBanner(
            this@TextTranslationActivity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_translations_id),
            c_2.s,
            checklistViewModel.preferenceManager().isPremium(),
            checklistViewModel.networkMonitor().isConnected(),
            BannerType.TOP,
            AdLoadCallback(this@TextTranslationActivity, 23)
        )
        // Opening the screen counts toward the translation interstitial, so entering can already
        // trigger a load.
        showTranslationInterstitial()
        getString(R.string.loading_advertisement)?.let {
            LoadingDialog(this@TextTranslationActivity, it, false)
        }
    }

    /**
     * Guarded by isExiting, so a second press during exit does nothing. Any exception resets the
     * flag, so back works again.
     */
    override fun onBackPressed() {
        try {
            if (!isExiting) {
                isExiting = true
                // With a visible banner, the press only removes it and clears isExiting, so a
                // later press leaves.
                if (adBannerVisible) {
                    destroyRemoveBanner()
                    adBannerVisible = false
                    isExiting = false
                } else {
                    showHomeInterstitial()
                    navigateBack()
                }
            }
        } catch (e: Exception) {
            isExiting = false
        }
    }


    /**
     * For from_splash and from_shortcut, the home screen is opened explicitly and this activity
     * finished. Every other value, including the from_home default, falls back to the superclass
     * back handling.
     */
    private fun navigateBack() {
        when (launchSource) {
            "from_splash", "from_shortcut" -> {
                openScreen(Intent(this@TextTranslationActivity, MainActivity::class.java))
                finish()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Destroys the ad, empties the placeholder and hides it; failures are logged and swallowed.
     */
    private fun destroyRemoveBanner() {
        try {
            admobBannerAds.destroyBanner()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }


    /**
     * The superclass is notified first. The guard then keeps a result that arrives while the
     * activity is finishing or destroyed from touching its views; the language and offline
     * arguments are only passed on.
     */
    override fun onTranslationResult(
        translationText: String, nativeText: StringBuilder, translationResult: StringBuilder,
        inputLang: String, outputLang: String, isSuccess: Boolean,
        isOffline: Boolean
    ) {
        super.onTranslationResult(
            translationText,
            nativeText,
            translationResult,
            inputLang,
            outputLang,
            isSuccess,
            isOffline
        )
        if (isFinishing || isDestroyed) return
        try {
            binding.inputSection.setLoading(false)
            // isNotBlank already implies isNotEmpty. A blank or failed result shows an error and
            // leaves the output pane as translateText cleared it.
            if (isSuccess && (translationResult.isNotEmpty() && translationResult.isNotBlank())) {
                val translatedText = translationResult.toString().trim()
                binding.outputSection.tvOutputText.text = translatedText
                // translationText, not the current field content, is stored as the original. The
                // favourite icon resets, so the next tap adds the new output.
                saveToHistory(translationText, translatedText)
                setFavouriteState(0)
            } else {
                showMessage(R.string.common_error_message)
            }
        } catch (e: Exception) {
            z_2.k("setTranslationResultsTAG", e)
        }
    }

    /**
     * Applies MenuUtils styling after inflation and returns true so the menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_translation, menu)
        MenuUtils.applyMenuStyle(this, menu)
        return true
    }

    /**
     * Only history and favourites are handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_history -> {
                openScreen(Intent(this, HistoryActivity::class.java))
                return true
            }

            R.id.menu_favorite -> {
                openScreen(Intent(this, FavoriteActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The transition is set right after startActivity so that it applies to this launch.
     */
    private fun openScreen(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    /**
     * Shows the matching toast, then forwards mode and text to updateFavourite. Mode 1 adds and 0
     * removes, matching favouriteState.
     */
    private fun openScreenFavourite(mode: Int, text: String) {
        if (mode == 0) {
            showToast(getString(R.string.remove_from_favorite))
        } else {
            showToast(getString(R.string.add_to_favorite))
        }
        checklistViewModel.translationViewModel().updateFavourite(mode, text)
    }

    /**
     * History is skipped when either language is unresolved. Both code fields receive
     * languageShortName, and the full language items are stored alongside.
     */
    private fun saveToHistory(original: String, translated: String) {
        try {
            if (inputLanguage != null && outputLanguage != null) {
                checklistViewModel.translationViewModel().insertHistory(
                    TranslationItem(
                        originalText = original,
                        translatedText = translated,
                        sourceLangCode = inputLanguage!!.languageShortName,
                        targetLangCode = outputLanguage!!.languageShortName,
                        sourceLanguage = inputLanguage!!,
                        targetLanguage = outputLanguage!!
                    )
                )
            }
        } catch (e: Exception) {
            z_2.k("addToHistory", e)
        }
    }

    /**
     * Keeps the field and icon in step; any state other than 0 shows the filled icon.
     */
    private fun setFavouriteState(state: Int) {
        favouriteState = state
        if (state == 0) {
            binding.outputSection.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.outputSection.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    /**
     * Actions that may be deferred until an interstitial's callback runs.
     */
    enum class EventCall {
        TRANSLATE, CONVERSATION, OCR
    }

    /**
     * Dispatches a deferred action: TRANSLATE runs translateText, and the others open their screen
     * with the slide transition. No branch calls showTranslationInterstitial, unlike the direct
     * paths.
     */
    private fun handleEventCall(activity: TextTranslationActivity, eventCall: EventCall) {
        when (eventCall) {
            EventCall.TRANSLATE -> activity.translateText()
            EventCall.CONVERSATION -> activity.openScreen(
                Intent(activity, ConversationActivity::class.java)
            )

            EventCall.OCR -> activity.openScreen(Intent(this, OcrActivity::class.java))
        }
    }

    /**
     * The banner is resumed before the superclass onResume; pause and destroy also act on the
     * banner before their superclass calls.
     */
    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pauseBanner()
        super.onPause()
    }

    override fun onDestroy() {
        admobBannerAds.destroyBanner()
        super.onDestroy()
    }

    /**
     * c_2.E is incremented on each call while below c_2.D. Once it reaches c_2.D, it is reset to 1
     * and a home interstitial load is requested. With D at 3 and E starting at 1, the first two
     * calls raise E to 2 and 3, and the third loads. Exceptions are swallowed without logging.
     */
    private fun showHomeInterstitial() {
        try {
            if (c_2.E >= c_2.D) {
                Log.d("AdsInformation", "Call Inter Home")
                c_2.E = 1
                admobInterstitial.loadAd(
                    this@TextTranslationActivity,
                    getString(R.string.admob_inter_home_id),
                    c_2.b,
                    checklistViewModel.preferenceManager().isPremium(),
                    checklistViewModel.networkMonitor().isConnected(),
                    InterstitialAdCallback(14)
                )
            } else {
                c_2.E++
            }
        } catch (e: Exception) {
        }
    }

    private fun showTranslationInterstitial() {
        try {
            // Same counting scheme, with c_2.G against c_2.F. This log line is written on every
            // call, before the check, unlike in the home variant.
            Log.d("AdsInformation", "Call Inter translation")
            if (c_2.G >= c_2.F) {
                c_2.G = 1
                admobInterstitial.loadAd(
                    this@TextTranslationActivity,
                    getString(R.string.admob_inter_translation_id),
                    c_2.c,
                    checklistViewModel.preferenceManager().isPremium(),
                    checklistViewModel.networkMonitor().isConnected(),
                    InterstitialAdCallback(15)
                )
            } else {
                c_2.G++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Persists the code before resolving it, so the preference changes even when the repository
     * has no match. In that case inputLanguage becomes null and the labels keep the previous name.
     */
    private fun setInputLanguage(code: String) {
        try {
            val preferences = checklistViewModel.preferenceManager()
            preferences.preferences.edit().putString("input_language_code", code).apply()
            inputLanguage = dpLanguages.findLanguage(code)
            inputLanguage?.let { lang ->
                binding.languageBar.btnInputLanguage.text = lang.languageShortName
                binding.inputSection.tvInputLanguage.text = lang.languageShortName
            }
        } catch (e: Exception) {
            z_2.k("onInputLanguageChangedTAG", e)
        }
    }

    /**
     * Writes output_language_code directly and behaves like setInputLanguage when the code has no
     * match.
     */
    private fun setOutputLanguage(code: String) {
        try {
            checklistViewModel.preferenceManager().preferences.edit()
                .putString("output_language_code", code).apply()
            outputLanguage = dpLanguages.findLanguage(code)
            outputLanguage?.let { lang ->
                binding.languageBar.btnOutputLanguage.text = lang.languageShortName
                binding.outputSection.tvOutputLanguage.text = lang.languageShortName
            }
        } catch (e: Exception) {
            z_2.k("onOutputLanguageChangedTAG", e)
        }
    }

    /**
     * Reads the field again rather than reusing the click handler's text, so a call deferred
     * through an ad uses the text present at that moment; empty text is not rechecked here.
     * Loading is switched on and the output cleared before translate, and onTranslationResult
     * switches loading off. A missing language falls back to en.
     */
    private fun translateText() {
        try {
            val inputText = binding.inputSection.etInputText.text.toString().trim()
            binding.inputSection.setLoading(true)
            binding.outputSection.tvOutputText.text = ""
            translate(
                inputText,
                inputLanguage?.languageCode ?: "en",
                outputLanguage?.languageCode ?: "en",
                false
            )
        } catch (e: Exception) {
            z_2.k("translateNow", e)
        }
    }

    companion object { 
        const val DEFAULT_INDEX = 0
    }

}
