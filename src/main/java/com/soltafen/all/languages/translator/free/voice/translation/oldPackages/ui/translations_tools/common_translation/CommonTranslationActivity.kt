/*
 * Hosts a translation screen that fills an input box from intent extras, an image or a document,
 * translates it into the selected output language and shows the result with copy, share, speak and
 * favourite actions. onCreate reads the feature type, file URI and text from the extras, wires the
 * buttons, and then either translates the supplied text at once or runs OCR or document reading.
 * Both reading routes end in setRecognizedText, which calls startTranslation. startTranslation may
 * show an interstitial first; performTranslation then calls translateText, and the result comes
 * back through onTranslationResult, which fills the output and writes history. selectedLanguage,
 * favoriteState, progressDialog and the two reader tasks are shared by these paths, and onDestroy
 * detaches and cancels the tasks.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.ImageReaderTask
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.textreader.DocumentReaderTask
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.datatasks.textreader.TextReaderListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.favorite.FavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.history.HistoryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import admob.AdmobBannerManager
import base.BaseActivity
import clicks.setOnSingleClickListener
import databinding.ActivityTranslationBinding
import helpers.AdsHelper
import helpers.LoadingDialog
import images.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageProvider
import logging.recordException
import sharing.shareText

class CommonTranslationActivity : BaseActivity<ActivityTranslationBinding>(R.layout.activity_common_translation) {

    /**
     * Set once back navigation is committed; while it is true, onBackPressed ignores further
     * presses.
     */
    private var isExiting = false
    /**
     * Written by the banner loader's callback; while it is true, the next back press removes the
     * banner instead of leaving the screen.
     */
    private var isBannerShown = false

    /**
     * File to read text from, taken from the "file_url" extra; used by feature types 3 and 4.
     */
    private var fileUri: Uri? = null
    /**
     * Holds the latest non-empty text from the document reader until it is put into the input box.
     */
    private var documentText: StringBuilder? = null
    /**
     * Text from the "text_for_translation" extra; it is empty when the extra is missing. Types 1,
     * 2, 5 and 6 put it in the input and translate it at once.
     */
    private var textForTranslation: String = ""

    /**
     * Created only for types 3 and 4. The reader success, failure and error paths dismiss it, and
     * setRecognizedText dismisses it before translating.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Read from the "translation_feature_type" extra; it stays 0 without extras, and 0 matches no
     * branch of the when in onCreate, so nothing is prefilled.
     */
    private var translationFeatureType = 0

    /**
     * Cloud recognizer obtained in onCreate; it stays null if that call throws, and cloud OCR then
     * reports an error. It is closed in onDestroy.
     */
    private var textRecognizer: FirebaseVisionTextRecognizer? = null

    /**
     * Output language loaded from the stored output code at start and after the picker returns.
     * While it is null, translation uses "en" and speech is refused.
     */
    private var selectedLanguage: LanguageItem? = null

    /**
     * 0 means not a favourite (outline icon) and 1 means a favourite (filled icon). Only
     * updateFavoriteIcon writes it, and each successful translation resets it to 0.
     */
    private var favoriteState = 0

    private val admobBannerAds by lazy {
        AdmobBannerManager()
    }

    private val dpLanguages by lazy {
        LanguageProvider()
    }

    /**
     * Observed in onCreate; a true value leaves through the base back handler and skips the banner
     * step in onBackPressed.
     */
    private val translationLiveData = EventLiveData()

    /**
     * Kept so a running task can be detached and cancelled before a new one starts and again in
     * onDestroy.
     */
    private var imageReaderTask: ImageReaderTask? = null
    private var documentReaderTask: DocumentReaderTask? =
        null

    /**
     * Both menu items open their screen with the same slide animations; any other id goes to the
     * base handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_history -> {
                startActivity(Intent(this, HistoryActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                true
            }

            R.id.menu_favorite -> {
                startActivity(Intent(this, FavoriteActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * AdsHelper.setupMenu runs after inflation, so it receives the inflated items; returning true
     * makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_translation, menu)

        AdsHelper.setupMenu(this, menu)

        return true
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. On RESULT_OK the language is reloaded from the stored output code
     * rather than from the returned intent; on cancel the previous language stays.
     */
    private val languageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedLanguage = dpLanguages.getLanguage(dataManager.sharedPrefs.outputLanguageCode)
                setOutputLanguageData()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.setOnSingleClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.tvToolbarTitle.text = getString(R.string.tool_title_text_translation)

        // A failure here is only recorded; the cloud OCR path later finds a null recognizer and
        // shows an error.
        try {
            textRecognizer = FirebaseVision.getInstance().cloudTextRecognizer
        } catch (e: Exception) {
            recordException("", e)
        }


        val extras = intent.extras
        if (extras != null) {
            translationFeatureType = extras.getInt("translation_feature_type")
            // Android 13 (TIRAMISU) adds the type-safe getParcelableExtra; older releases need the
            // deprecated overload.
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("file_url", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>("file_url")
            }
            textForTranslation = extras.getString("text_for_translation") ?: ""
        }


        // The current output code is passed to the picker under "translation_language_selection",
        // and the picker's result comes back through languageResultLauncher.
        binding.outputLanguageLayout.btnOutputLanguage.setOnSingleClickListener {
            try {
                val intent = Intent(this, LanguageActivity::class.java)
                intent.putExtra(
                    "translation_language_selection",
                    dataManager.sharedPrefs.outputLanguageCode
                )
                languageResultLauncher.launch(intent)
            } catch (e: Exception) {
                showToastRes(R.string.error_message)
                recordException("onOutputLanguageClickTAG", e)
            }
        }

        binding.inputLayout.btnTranslate.setOnSingleClickListener {
            startTranslation()
        }
        // Clears both input and output; the text watcher below then hides this button because the
        // input is empty.
        binding.inputLayout.btnInputClear.setOnSingleClickListener {
            binding.inputLayout.etInputText.setText("")
            binding.outputLayout.tvOutputText.text = ""
        }
        binding.outputLayout.btnCopyOutput.setOnSingleClickListener {
            val translatedText = binding.outputLayout.tvOutputText.text.toString()
            // Because the two tests are joined with or, any non-empty text passes, including
            // whitespace-only text; share, speak and favourite use the same check.
            if (!translatedText.isNullOrEmpty() || !translatedText.isNullOrBlank()) {
                try {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", translatedText)
                    clipboard.setPrimaryClip(clip)
                    showToast(getString(R.string.text_copied_to_clipboard))
                } catch (e: Exception) {
                    showToastRes(R.string.common_error_message)
                    recordException("copyClipboardData", e)
                }
            } else {
                showToast(getString(R.string.copy_translated_text_error))
            }
        }
        binding.outputLayout.btnShareOutput.setOnSingleClickListener {
            val translatedText = binding.outputLayout.tvOutputText.text.toString()
            if (!translatedText.isNullOrEmpty() || !translatedText.isNullOrBlank()) {
                shareText(this, translatedText)
            } else {
                showToast(getString(R.string.share_translated_text_error))
            }
        }
        binding.outputLayout.btnSpeakOutput.setOnSingleClickListener {
            val translatedText = binding.outputLayout.tvOutputText.text.toString()
            if (!translatedText.isNullOrEmpty() || !translatedText.isNullOrBlank()) {

                // Speech needs a selected language whose soundSupported flag is 1; "en" is used
                // only when that language has a null languageCode.
                if (selectedLanguage != null && selectedLanguage!!.soundSupported == 1) {
                    speakText(translatedText, selectedLanguage?.languageCode ?: "en")
                } else {
                    showToastRes(R.string.language_is_not_supported)
                }
            } else {
                showToast(getString(R.string.sound_translated_text_error))
            }
        }
        binding.outputLayout.btnFavourite.setOnSingleClickListener {
            val translatedText = binding.outputLayout.tvOutputText.text.toString()
            if (!translatedText.isNullOrEmpty() || !translatedText.isNullOrBlank()) {

                // The icon and state flip before the store is updated. For example, state 0 turns
                // the icon filled, sets the state to 1 and marks the text as a favourite with type
                // 1.
                if (favoriteState == 0) {
                    updateFavoriteIcon(1)
                    toggleFavorite(1, translatedText)
                } else {
                    updateFavoriteIcon(0)
                    toggleFavorite(0, translatedText)
                }

            } else {
                showToast(getString(R.string.favourite_translated_text_error))
            }
        }

        val inputLayout = binding.inputLayout
        // Only afterTextChanged acts: the clear button is visible while the input holds any
        // character and is gone when the input is empty.
        inputLayout.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                inputLayout.btnInputClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // The initial load comes before setOutputLanguageData, which leaves the views unchanged
        // while selectedLanguage is null.
        selectedLanguage = dpLanguages.getLanguage(dataManager.sharedPrefs.outputLanguageCode)

        setOutputLanguageData()
        binding.inputLayout.setIsLoading(false)
        binding.inputLayout.setIsRecording(false)



        // Type 0 or any value not listed matches no branch, so the input stays empty and nothing
        // is translated.
        when (translationFeatureType) {
            // The extra text goes into the input and translation starts at once, subject to the
            // empty-text and network checks in startTranslation.
            1, 2, 5, 6 -> {
                binding.inputLayout.etInputText.setText(textForTranslation)
                startTranslation()
            }
            3 -> {
                // The dialog is created before either OCR route so that every exit path below can
                // dismiss it.
                progressDialog = LoadingDialog(
                    this@CommonTranslationActivity,
                    getString(R.string.processing_your_request),
                    true
                )

                try {
                    if (fileUri == null) {
                        progressDialog?.dismissDialog()
                        showToastRes(R.string.common_error_message)
                    } else {
                        try {
                            // The stored isCloudOcrEnabled flag chooses between the cloud
                            // recognizer and the local ImageReaderTask.
                            if (dataManager.sharedPrefs.isCloudOcrEnabled) {
                                var inputImage: FirebaseVisionImage? = null
                                try {
                                    // On failure inputImage stays null, and the null check below
                                    // shows an error instead of crashing.
                                    inputImage = FirebaseVisionImage.fromFilePath(this, fileUri!!)
                                } catch (e: Exception) {
                                    recordException("readTexFromImageTAG", e)
                                }

                                try {
                                    val recognizer = textRecognizer
                                    if (inputImage != null && recognizer != null) {
                                        // The result arrives through the task listeners, possibly
                                        // after the screen has closed, so the success handler
                                        // checks isFinishing and isDestroyed before touching
                                        // views.
                                        recognizer.processImage(inputImage)
                                            ?.addOnSuccessListener { firebaseVisionText ->
                                                try {
                                                    // Each cloud recognition consumes one OCR point
                                                    val sharedPrefs = dataManager.sharedPrefs
                                                    // With no stored value, the default 2 becomes 1
                                                    // after the first recognition; a stored 5 becomes 4.
                                                    // The point is taken before the finishing check, so
                                                    // it is used even when the screen has closed.
                                                    val ocrPoints = sharedPrefs.preferences.getLong("ocr_points", 2L) - 1L
                                                    val editor = sharedPrefs.preferences.edit()
                                                    editor.putLong("ocr_points", ocrPoints)
                                                    editor.apply()
                                                    if (!isFinishing && !isDestroyed) {
                                                        progressDialog?.dismissDialog()
                                                        val recognizedText = firebaseVisionText.text
                                                        // Both conditions hold only for an empty string, so
                                                        // whitespace-only text is passed on to
                                                        // setRecognizedText.
                                                        if (recognizedText.isEmpty() && recognizedText.isBlank()) {
                                                            showToastRes(R.string.common_error_message)
                                                        } else {
                                                            setRecognizedText(recognizedText)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    progressDialog?.dismissDialog()
                                                    recordException("readTexFromImageTAG", e)
                                                }
                                            }
                                            ?.addOnFailureListener { e ->
                                                progressDialog?.dismissDialog()
                                                showToastRes(R.string.common_error_message)
                                                recordException("readTexFromImageTAG", e)
                                            }
                                    } else {
                                        progressDialog?.dismissDialog()
                                        showToastRes(R.string.common_error_message)
                                    }
                                } catch (e: Exception) {
                                    progressDialog?.dismissDialog()
                                    recordException("readTexFromImageTAG", e)
                                }
                            } else {
                                try {
                                    // Any earlier task is detached first so that its listener
                                    // cannot write into this screen after the task is replaced.
                                    if (imageReaderTask != null) {
                                        imageReaderTask!!.listener = null
                                        if (imageReaderTask!!.status == CallStatus.RUNNING) {
                                            imageReaderTask!!.cancel()
                                        }
                                    }
                                } catch (e: Exception) {
                                    recordException("destroyImageTaskTAG", e)
                                }
                                try {
                                    val task = ImageReaderTask(this)
                                    // The listener dismisses the dialog in every case; null or
                                    // blank text shows the error, and any other text goes to
                                    // setRecognizedText.
                                    task.listener = { recognizedText ->
                                        progressDialog?.dismissDialog()
                                        if (recognizedText.isNullOrBlank()) {
                                            showToastRes(R.string.common_error_message)
                                        } else {
                                            setRecognizedText(recognizedText)
                                        }
                                    }
                                    // The new task is stored only after execute returns, so if
                                    // construction or execute throws, the field keeps its previous
                                    // reference.
                                    if (task.status == CallStatus.RUNNING) {
                                        task.cancel()
                                    }
                                    task.execute(arrayOf(fileUri))
                                    imageReaderTask = task
                                } catch (e: Exception) {
                                    progressDialog?.dismissDialog()
                                    recordException("readTexFromImageTAG", e)
                                }
                            }
                        } catch (e: Exception) {
                            progressDialog?.dismissDialog()
                            recordException("readTexFromImageTAG", e)
                        }
                    }
                } catch (e: Exception) {
                    progressDialog?.dismissDialog()
                }
            }
            // Document route: an earlier task is detached and cancelled the same way as on the
            // image route, and reading is then started from an IO coroutine.
            4 -> {
                progressDialog = LoadingDialog(
                    this@CommonTranslationActivity,
                    getString(R.string.processing_your_request),
                    true
                )

                try {
                    if (documentReaderTask != null) {
                        documentReaderTask!!.listener = null
                        if (documentReaderTask!!.status == CallStatus.RUNNING) {
                            documentReaderTask!!.cancel()
                        }
                    }
                } catch (e: Exception) {
                    recordException("destroyReadingTaskTAG", e)
                }


                // This scope is not tied to the activity lifecycle; onDestroy only clears the
                // task's listener.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val task = DocumentReaderTask(this@CommonTranslationActivity)
                        task.listener = object : TextReaderListener {
                            override fun onReadText(text: StringBuilder?) {
                                // The result is moved to the main dispatcher before any view is
                                // touched. The runOnUiThread inside it therefore runs immediately,
                                // because it is already on the main thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Null or empty text shows an error and dismisses the dialog;
                                    // non-empty text is kept in documentText, and
                                    // setRecognizedText dismisses the dialog.
                                    if (text != null && text.toString().isNotEmpty()) {
                                        documentText = text
                                        if (!isFinishing && !isDestroyed) {
                                            try {
                                                runOnUiThread {
                                                    setRecognizedText(documentText.toString())
                                                }
                                            } catch (e: Exception) {
                                                recordException("setDocTextTAG", e)
                                            }
                                        }
                                    } else {
                                        showToast(getString(R.string.common_error_message))
                                        progressDialog?.dismissDialog()
                                    }
                                }
                            }
                        }
                        if (task.status == CallStatus.RUNNING) {
                            task.cancel()
                        }
                        task.execute(arrayOf(fileUri))
                        documentReaderTask = task
                    } catch (e: Exception) {
                        progressDialog?.dismissDialog()
                    }
                }


            }
        }

        // Only true values act, and super.onBackPressed bypasses this class's banner handling.
        translationLiveData.observe(this) {
            if (it) {
                super.onBackPressed()
            }
        }

        // The banner gets the premium and network state at load time; its callback sets
        // isBannerShown, which onBackPressed reads.
        admobBannerAds.loadBanner(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_text_translate_old_id),
            AdsHelper.showTextTranslateBanner,
            dataManager.sharedPrefs.isPremium,
            dataManager.internetManager.isNetworkAvailable(),
            BannerType.TOP
        ) {
            isBannerShown = it
        }

        // Each opening of the screen advances the interstitial counter once, in addition to the
        // advance after each translation.
        showInterstitialAd()
    }

    /**
     * All three views stay unchanged while selectedLanguage is null.
     */
    private fun setOutputLanguageData() {
        if (selectedLanguage != null) {
            binding.outputLanguageLayout.btnOutputLanguage.text = selectedLanguage!!.languageShortName

            binding.outputLayout.tvOutputLanguage.text = selectedLanguage!!.languageShortName
            loadImage(binding.outputLanguageLayout.ivFlag, selectedLanguage!!.countryFlag)
        }
    }

    /**
     * Shared end point of both OCR routes and the document route. It puts the text in the input
     * and translates it, and does nothing once the activity is finishing or destroyed.
     */
    private fun setRecognizedText(s: String?) {
        if (!isFinishing && !isDestroyed) {
            try {
                progressDialog?.dismissDialog()

                binding.inputLayout.etInputText.setText(s)
                startTranslation()
            } catch (e: Exception) {
                recordException("setDocTextTAG", e)
            }
        }
    }

    /**
     * 0 removes the text and any other value adds it; the toast is shown before the history view
     * model is updated.
     */
    private fun toggleFavorite(favoriteType: Int, translatedText: String) {
        if (favoriteType == 0) {
            showToast(getString(R.string.remove_from_favorite))
        } else {
            showToast(getString(R.string.add_to_favorite))
        }
        dataManager.historyViewModel.updateFavorite(favoriteType, translatedText)
    }

    /**
     * The base handler runs first. The view updates are skipped once the activity is finishing or
     * destroyed, and the loading state is cleared for every result that reaches the try block.
     */
    override fun onTranslationResult(
        translationText: String, nativeText: StringBuilder, translationResult: StringBuilder,
        inputLang: String, outputLang: String, hasConnectionError: Boolean, hasTranslationError: Boolean
    ) {
        super.onTranslationResult(
            translationText, nativeText, translationResult, inputLang,
            outputLang, hasConnectionError, hasTranslationError
        )

        if (isFinishing || isDestroyed) {
            return
        }

        try {
            binding.inputLayout.setIsLoading(false)
            // The output is written, saved to history and the icon reset to outline only when
            // these checks pass; otherwise only the error toast appears.
            if (hasConnectionError && translationResult.isNotEmpty() && !translationResult.isBlank()) {
                binding.outputLayout.tvOutputText.text = translationResult.trim()
                addToHistory(translationText, translationResult.trim().toString())
                updateFavoriteIcon(0)
            } else {
                showToastRes(R.string.common_error_message)
            }
        } catch (e: Exception) {
            recordException("setTranslationResultsTAG", e)
        }

    }

    /**
     * The input language is recorded as "Auto" because performTranslation passes an empty source
     * code. Nothing is saved without a selected language.
     */
    private fun addToHistory(textForTranslation: String, translatedText: String) {
        try {
            if (selectedLanguage != null) {
                dataManager.historyViewModel.addHistory(
                    TranslationItem(
                        originalText = textForTranslation,
                        tranlatedText = translatedText,
                        inputLang = "Auto",
                        outputLangShortName = selectedLanguage!!.languageShortName,
                        outputLangData = selectedLanguage!!
                    )
                )
            }
        } catch (e: Exception) {
            recordException("addToHistory", e)
        }

    }

    /**
     * The only writer of favoriteState; 0 shows the outline icon and any other value shows the
     * filled icon.
     */
    private fun updateFavoriteIcon(favoriteType: Int) {
        favoriteState = favoriteType
        if (favoriteType == 0) {
            binding.outputLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.outputLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    /**
     * With an interval of 3, for example, the counter goes 1, 2, 3; the call that finds 3 resets
     * it to 1 and loads the ad. Exceptions are swallowed, so ad errors never reach the screen.
     */
    fun showInterstitialAd() {
        try {
            Log.d("AdsInformation","Call Inter translation")
            // Loads the interstitial once the counter reaches the interval, then restarts counting
            if (AdsHelper.textTranslationCounter == AdsHelper.textTranslationAdInterval) {
                AdsHelper.textTranslationCounter = 1
                dataManager.interstitialAdsManager.loadAd(InterAdKey.TEXT_TRANSLATION, null)
            } else {
                AdsHelper.textTranslationCounter++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Trims the input, rejects empty input and a missing network, hides the keyboard, then
     * translates directly or after an interstitial.
     */
    private fun startTranslation() {

        val inputText: String = binding.inputLayout.etInputText.text.toString().trim()

        // The double negation reduces to a test that the trimmed input is empty.
        if (!(!inputText.isNullOrEmpty() || !inputText.isNullOrBlank())) {
            showToast(getString(R.string.translating_empty_message))
        } else if (dataManager.internetManager.isNetworkAvailable()) {
            try {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = findViewById<View?>(android.R.id.content)
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (e: Exception) {
                recordException("hideKeyboard", e)
            }

            // With an ad ready, translation waits for showAd's callback; call is always TRANSLATE
            // here, so that callback always translates.
            if (dataManager.interstitialAdsManager.isAdAvailable()) {
                val call = EventCall.TRANSLATE
                dataManager.interstitialAdsManager.showAd(
                    this@CommonTranslationActivity,
                    InterAdKey.TEXT_TRANSLATION,
                ) {
                    if (call == EventCall.TRANSLATE) {
                        performTranslation()
                        // The counter advances after each translation as well as on screen open.
                        showInterstitialAd()
                    }
                }
            } else {
                performTranslation()
                showInterstitialAd()
            }
        } else {
            showToast(getString(R.string.no_internet_error))
        }
    }

    /**
     * Reads the input again rather than reusing the copy from startTranslation, clears the old
     * output and turns on the loading state until onTranslationResult clears it.
     */
    private fun performTranslation() {
        val translatingText = binding.inputLayout.etInputText.text.toString().trim()
        binding.inputLayout.setIsLoading(true)

        binding.outputLayout.tvOutputText.text = ""

        val outputLanguageCode = if (selectedLanguage != null) {
            selectedLanguage!!.languageCode
                ?: "en"
        } else {
            "en"
        }

        // The empty source code is the same one recorded as "Auto" in history; the result returns
        // through onTranslationResult.
        translateText(translatingText, "", outputLanguageCode, true)
    }

    /**
     * Releases the banner and recognizer and detaches the reader tasks before super.onDestroy.
     * Each step has its own try, so one failure does not skip the others.
     */
    override fun onDestroy() {
        try {
            admobBannerAds.destroy()
            if (textRecognizer != null) {
                textRecognizer!!.close()
            }
        } catch (e: Exception) {
            recordException("destroyImageTaskTAG", e)
        }

        try {
            // The listener is cleared even when the task is not RUNNING, so a task that is
            // finishing cannot call back into the destroyed activity.
            if (imageReaderTask != null) {
                imageReaderTask!!.listener = null
                if (imageReaderTask!!.status == CallStatus.RUNNING) {
                    imageReaderTask!!.cancel()
                }
            }
        } catch (e: Exception) {
            recordException("destroyImageTaskTAG", e)
        }

        try {
            if (documentReaderTask != null) {
                documentReaderTask!!.listener = null
                if (documentReaderTask!!.status == CallStatus.RUNNING) {
                    documentReaderTask!!.cancel()
                }
            }
        } catch (e: Exception) {
            recordException("destroyReadingTaskTAG", e)
        }

        super.onDestroy()
    }

    /**
     * The banner resumes before super.onResume, and onPause pauses it before super.onPause.
     */
    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    /**
     * With a banner showing, the first press removes the banner and the second press sets
     * isExiting and leaves; any later presses do nothing.
     */
    override fun onBackPressed() {

        try {
            if (!isExiting) {

                // With a banner showing, this press only destroys and hides the banner and does
                // not call super. isExiting is set only when leaving.
                if (isBannerShown) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                        isBannerShown = false
                    } catch (e: Exception) {
                        recordException("destroyRemoveBanner", e)
                    }
                } else {
                    isExiting = true
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // If leaving throws, isExiting is reset so that another back press can try again.
            isExiting = false
        }
    }



    /**
     * Tags the ad callback in startTranslation; TRANSLATE is its only value.
     */
    enum class EventCall {
        TRANSLATE
    }
}
