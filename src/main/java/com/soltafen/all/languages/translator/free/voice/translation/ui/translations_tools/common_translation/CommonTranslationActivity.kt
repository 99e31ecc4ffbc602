/*
 * Runs a text translation screen with one output language. The input can be typed, passed in the
 * launching Intent, read from an image by cloud OCR or a local image task, or read from a file by
 * a reader task. onCreate reads the Intent extras, wires the buttons and resolves the output
 * language from preferences. It then uses the "translation_feature_type" value to fill the input
 * and call translateIfValid, which hides the keyboard and either shows a loaded interstitial or
 * calls translateInput. The result comes back through setTranslationResults, which shows it,
 * writes a history item and resets the favourite icon. Banner, interstitial and background tasks
 * live in fields so that back handling, pause, resume and onDestroy can reach them.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.common_translation

import android.content.ClipData
import android.content.ClipboardManager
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
import androidx.activity.t_2
import androidx.work.z_2
import com.bumptech.glide.c_2
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.ImageTask
import com.soltafen.all.languages.translator.free.voice.translation.commons.datatasks.textreader.TextReaderTask
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.favorite.FavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.history.HistoryActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.LanguageActivity
import admob.AdBannerManager
import admob.InterstitialAdManager
import basetranslation.BaseTranslationActivity
import databinding.ActivityCommonTranslationBinding
import dialogs.LoadingDialog
import extensions.onClick
import images.FlagLoader
import languagedata.LanguageRepository
import utils.MenuUtils
import utils.ShareHelper

/**
 * The layout is passed to the base class, which exposes it as mainViewBinding along with
 * viewModel, translate, speakText and the toast and error helpers used throughout.
 */
class CommonTranslationActivity :
    BaseTranslationActivity<ActivityCommonTranslationBinding>(R.layout.activity_common_translation) {


    companion object {

        /**
         * Stands for "not a favourite". Any other favouriteState value counts as favourite for the
         * icon, the toast and the click toggle.
         */
        const val DEFAULT_VALUE = 0

    }

    /**
     * Holds 0 or 1, written only through setFavouriteState. It controls both the icon and what the
     * next favourite click does.
     */
    private var favouriteState = 0
    /**
     * Guards onBackPressed against re-entry; see the comment in that method for when it is
     * cleared.
     */
    private var handled = false
    private var loadingDialog: LoadingDialog? = null

    /**
     * Copied from the "translation_feature_type" extra. The default of 0 matches no branch of the
     * when in onCreate, so nothing is filled or translated automatically.
     */
    private var type = 0
    private var text = ""
    /**
     * Used only by the image and file branches. On API 33 and above it is read through t_2.p,
     * below that from the "file_url" extra.
     */
    private var fileUri: Uri? = null
    /**
     * Kept so that a running task can be cancelled and its callback dropped before a new one
     * starts and in onDestroy.
     */
    private var imageTask: ImageTask? = null
    private var textReaderTask: TextReaderTask? = null
    private var textRecognizer: FirebaseVisionTextRecognizer? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK it rereads the language from preferences
     * instead of from the returned Intent, so the chosen language has to be saved there.
     */
    private val languageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // findLanguage may return null. In that case the labels and flag keep their old
            // values, while selectedLanguage itself becomes null.
            selectedLanguage = dpLanguages.findLanguage(viewModel.preferences().getOutputLanguage())
            selectedLanguage?.let {
                mainViewBinding.languageLayout.btnOutputLanguage.text = it.languageShortName
                mainViewBinding.outputLayout.tvOutputLanguage.text = it.languageShortName
                FlagLoader.loadFlag(mainViewBinding.languageLayout.ivFlag, it.countryFlag)
            }
        }
    }

    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * onCreate observes this; when it emits true, the activity closes through the superclass back
     * handling, bypassing the banner check in onBackPressed.
     */
    private val translationEvent = EventLiveData()
    private val dpLanguages by lazy { LanguageRepository() }
    /**
     * Output language for translate, speech and history. When it is null, translation falls back
     * to "en", speech falls into the not-supported branch, and saveData writes nothing.
     */
    private var selectedLanguage: LanguageItem? = null

    /**
     * Set only by the banner load callback and cleared in onBackPressed. While it is true, the
     * first back press removes the banner instead of leaving.
     */
    private var isBannerAdLoaded = false

    private var showBuffer: StringBuilder? = null

    /**
     * Passed with this activity into the TranslatorRepository that is handed to the interstitial
     * when it is shown.
     */
    enum class EventCall {
        TRANSLATE
    }


    /**
     * Runs after the superclass has handled the result. The isFinishing and isDestroyed check
     * keeps a late result from touching the views of a closing screen.
     */
    override fun setTranslationResults(
        translationText: String,
        nativeText: StringBuilder,
        translationResult: StringBuilder,
        inputLang: String,
        outputLang: String,
        isSuccess: Boolean,
        isFirstTime: Boolean
    ) {
        super.setTranslationResults(
            translationText,
            nativeText,
            translationResult,
            inputLang,
            outputLang,
            isSuccess,
            isFirstTime
        )
        if (!isFinishing && !isDestroyed) {
            try {
                // The loading state is cleared before the success check, so it also ends on
                // failure.
                mainViewBinding.inputLayout.setLoading(false)
                // Blank and failed results both go to the generic error, and neither is saved to
                // history.
                if (isSuccess && translationResult.isNotEmpty() && !translationResult.isBlank()) {
                    mainViewBinding.outputLayout.tvOutputText.text = translationResult.trim()
                    // The trimmed text is stored, so history matches what is shown.
                    saveData(translationText, translationResult.trim().toString())
                    // A fresh translation always starts as not favourite, whatever the previous
                    // output was.
                    setFavouriteState(DEFAULT_VALUE)
                } else
                    displayErrorRes(R.string.common_error_message)
            } catch (e: Exception) {
                z_2.k("setTranslationResultsTAG", e)

            }
        }
    }


    /**
     * state 0 shows the remove toast and anything else shows the add toast; the view model
     * receives the same state together with the output text.
     */
    private fun toggleFavourite(state: Int, text: String) {
        val toast =
            if (state == DEFAULT_VALUE) getString(R.string.remove_from_favorite) else getString(R.string.add_to_favorite)
        displayToast(toast)
        viewModel.translationViewModel().updateFavourite(state, text)
    }

    /**
     * Failures are only logged, so a history write error never reaches the translation flow.
     */
    private fun saveData(input: String, output: String) {
        try {
            // Without a selected language the history item is skipped. The input language is
            // always recorded as "Auto" with no input LanguageItem.
            if (selectedLanguage != null)
                viewModel.translationViewModel().insertHistory(
                    TranslationItem(
                        text_input = input,
                        text_output = output,
                        input_language = "Auto",
                        output_language = selectedLanguage!!.languageShortName,
                        inputLanguageItem = null,
                        languageItem = selectedLanguage!!
                    )
                )
        } catch (e: Exception) {
            z_2.k("addToHistory", e)
        }
    }

    /**
     * Keeps the field and the icon in step. 0 shows the outline icon; any other value shows the
     * filled one.
     */
    private fun setFavouriteState(state: Int) {
        favouriteState = state
        val id =
            if (favouriteState == DEFAULT_VALUE) R.drawable.ic_favourite_outline else R.drawable.ic_favourite_fill
        mainViewBinding.outputLayout.btnFavourite.setImageResource(id)
    }

    /**
     * Called after every direct translation and once at the end of onCreate, so each call either
     * requests an ad or advances c_2.G. Any exception is swallowed.
     */
    fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter translation")
            // the interstitial is only requested every c_2.F calls
            if (c_2.G == c_2.F) {
                // Resetting to 1 rather than 0 means c_2.F - 1 increments separate one request
                // from the next.
                c_2.G = 1
                val unitId = getString(R.string.admob_inter_translation_id)
                val placement = c_2.c
                val isPremium = viewModel.preferences().isPremium()
                val isConnected = viewModel.networkHelper().isConnected()
                // The empty completion lambda means nothing here waits for the load; the ad is
                // only used on a later translateIfValid when isAdLoaded reports true.
                admobInterstitial.loadInterstitial(
                    this,
                    unitId,
                    placement,
                    isPremium,
                    isConnected
                ) { }
            } else c_2.G++
        } catch (e: Exception) {

        }
    }









    /**
     * Entry point for the translate button and for every automatic start. It checks input and
     * network, hides the keyboard, then either shows a ready interstitial or translates at once.
     */
    fun translateIfValid() {
        val mValue: String = mainViewBinding.inputLayout.etInputText.text.toString().trim()
        // The value is already trimmed, so the condition holds exactly when the input is empty or
        // was only whitespace.
        if (mValue.isEmpty() && mValue.isBlank()) {
            displayToast(getString(R.string.translating_empty_message))
        } else {
            if (viewModel.networkHelper().isConnected()) {
                try {
                    // A failure to hide the keyboard is logged and does not stop the translation.
                    val mInputMethod: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputMethod.hideSoftInputFromWindow(
                        findViewById<View>(android.R.id.content)?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    z_2.k("hideKeyboard", e)
                }
                val adCall = EventCall.TRANSLATE
                // When an ad is ready, translateInput is not called here; the ad is shown with a
                // TranslatorRepository built from this activity and TRANSLATE. When no ad is
                // ready, translation runs first and then the ad counter advances.
                if (admobInterstitial.isAdLoaded()) {
                    val repo = TranslatorRepository(this, adCall)
                    admobInterstitial.showInterstitial(this, repo)
                } else {
                    translateInput()
                    showInterstitialAd()
                }
            } else
                displayToast(getString(R.string.no_internet_error))
        }
    }

    /**
     * Repeats the trim and reads the input again without a validity check, so callers should go
     * through translateIfValid.
     */
    fun translateInput() {
        val mValue: String = mainViewBinding.inputLayout.etInputText.text.toString().trim()
        mainViewBinding.inputLayout.setLoading(true)
        // The old output is cleared before the request, which keeps copy, share, speak and
        // favourite from acting on stale text while loading.
        mainViewBinding.outputLayout.tvOutputText.text = ""
        // For example, with no language selected the call becomes translate(text, "", "en", true).
        val output = selectedLanguage?.languageCode ?: "en"
        translate(mValue, "", output, true)
    }

    override fun onBackPressed() {
        try {
            // handled is set before the work, so repeated presses are ignored. It is cleared when
            // an exception escapes, which allows another try, and after the banner is removed.
            // While a banner is loaded, this press only removes the banner and does not finish the
            // activity.
            if (!handled) {
                handled = true
                if (isBannerAdLoaded) {
                    try {
                        admobBannerAds.destroyBanner()
                        mainViewBinding.adsBannerPlaceHolder.removeAllViews()
                        mainViewBinding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                    isBannerAdLoaded = false
                    handled = false
                } else super.onBackPressed()
            }
        } catch (e: Exception) {
            handled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order of the steps below matters: the recognizer and extras must exist before the
        // type branch runs, and selectedLanguage must be resolved before any automatic translation
        // uses it.
        super.onCreate(savedInstanceState)

        setSupportActionBar(mainViewBinding.toolbarLayout.toolbar)

        mainViewBinding.toolbarLayout.btnBack.onClick { onBackPressed() }
        mainViewBinding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_text_translation)

        try {
            // If the cloud recognizer cannot be created, textRecognizer stays null and the image
            // branch shows an error instead of running OCR.
            textRecognizer = FirebaseVision.getInstance().cloudTextRecognizer
        } catch (e: Exception) {
            z_2.k("", e)
        }
        intent.extras?.let { args ->
            type = args.getInt("translation_feature_type")
            fileUri = if (Build.VERSION.SDK_INT >= 33)
                t_2.p(intent) as Uri?
            else intent.getParcelableExtra("file_url")
            // A missing text extra becomes "", so types 1, 2, 5 and 6 without text end at the
            // empty-input toast.
            text = args.getString("text_for_translation") ?: ""
        }
        mainViewBinding.apply {
            languageLayout.btnOutputLanguage.onClick {
                try {
                    val intent = Intent(this@CommonTranslationActivity, LanguageActivity::class.java)
                    // The current output language is passed so the chooser can show it; the result
                    // comes back through languageLauncher.
                    intent.putExtra("translation_language_selection", viewModel.preferences().getOutputLanguage())
                    languageLauncher.launch(intent)
                } catch (e: Exception) {
                    displayErrorRes(R.string.error_message)
                    z_2.k("onOutputLanguageClickTAG", e)
                }
            }


            inputLayout.btnTranslate.onClick { translateIfValid() }
            // Only the text is cleared. The favourite state is left as it was until the next
            // result resets it.
            inputLayout.btnInputClear.onClick {
                inputLayout.etInputText.setText("")
                outputLayout.tvOutputText.text = ""
            }
            outputLayout.btnCopyOutput.onClick {
                //copy to clipboard
                val data = outputLayout.tvOutputText.text.toString()
                if (data.isEmpty() && data.isBlank())
                    displayToast(getString(R.string.copy_translated_text_error))
                else {
                    try {
                        val mClipboardManager: ClipboardManager =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the output exactly as displayed, with the label "simple text".
                        val mClipData = ClipData.newPlainText("simple text", data)
                        mClipboardManager.setPrimaryClip(mClipData)
                        displayToast(getString(R.string.text_copied_to_clipboard))
                    } catch (e: Exception) {
                        displayToast(getString(R.string.common_error_message))
                        z_2.k("copyClipboardData", e)
                    }
                }
            }
            outputLayout.btnShareOutput.onClick {
                // share
                val data = outputLayout.tvOutputText.text.toString()
                if (data.isEmpty() && data.isBlank())
                    displayToast(getString(R.string.share_translated_text_error))
                else
                    ShareHelper.shareText(this@CommonTranslationActivity, data)
            }

            outputLayout.btnSpeakOutput.onClick {
                //speak data
                val data = outputLayout.tvOutputText.text.toString()
                if (data.isEmpty() && data.isBlank())
                    displayToast(getString(R.string.sound_translated_text_error))
                else {
                    // Speech is offered only when soundSupported is exactly 1. A null
                    // selectedLanguage fails this check, so the "en" fallback on the next line is
                    // reached only with a non-null language.
                    if (selectedLanguage?.soundSupported == 1) {
                        val mLangCode = selectedLanguage?.languageCode ?: "en"
                        speakText(data, mLangCode)
                    } else
                        displayErrorRes(R.string.language_is_not_supported)
                }
            }

            outputLayout.btnFavourite.onClick {
                // favourite
                val data = outputLayout.tvOutputText.text.toString()
                if (data.isEmpty() && data.isBlank())
                    displayToast(getString(R.string.favourite_translated_text_error))
                else if (favouriteState == DEFAULT_VALUE) {
                    val state = 1
                    setFavouriteState(state)
                    toggleFavourite(state, data)
                } else {
                    val state = 0
                    setFavouriteState(state)
                    toggleFavourite(state, data)
                }
            }


            // Any edit to the input turns off the loading indicator, including the setText calls
            // made by the automatic branches.
            inputLayout.etInputText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) = Unit
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =
                    Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    inputLayout.setLoading(false)
                }
            })

        }
        // Resolved here, before the type switch, because translateInput takes the output code from
        // selectedLanguage.
        selectedLanguage = viewModel.preferences().getOutputLanguage().run {
            dpLanguages.findLanguage(this)
        }

        mainViewBinding.apply {
            selectedLanguage?.let {
                languageLayout.btnOutputLanguage.text = it.languageShortName
                outputLayout.tvOutputLanguage.text = it.languageShortName
                FlagLoader.loadFlag(languageLayout.ivFlag, it.countryFlag)
            }
            inputLayout.setLoading(false)
            inputLayout.setSpeaking(false)
        }



        // 1, 2, 5 and 6 translate the passed text, 3 reads text from the image at fileUri, and 4
        // hands fileUri to a TextReaderTask. Any other value leaves the screen empty.
        when (type) {
            1, 2, 5, 6 -> {
                mainViewBinding.inputLayout.etInputText.setText(text)
                translateIfValid()
            }
            3 -> {

                // One dialog is created for the whole image path. Every exit, whether success,
                // failure or exception, dismisses it through loadingDialog.
                loadingDialog =
                    LoadingDialog(this@CommonTranslationActivity, getString(R.string.processing_your_request), true)
                try {
                    // A missing Uri ends this branch at once with the generic error.
                    if (fileUri == null) {
                        loadingDialog?.dismissLoading()
                        displayErrorRes(R.string.common_error_message)
                    } else {
                        try {
                            // cloud OCR while points are left, otherwise the local image reader
                            if (viewModel.preferences().hasOcrPoints()) {
                                var mImage: FirebaseVisionImage? = null
                                try {
                                    // A Uri that cannot be opened leaves mImage null and falls
                                    // into the error branch below.
                                    mImage = FirebaseVisionImage.fromFilePath(this, fileUri!!)
                                } catch (e: Exception) {
                                    z_2.k("readTexFromImageTAG", e)
                                }

                                val recognizer = textRecognizer
                                if (mImage != null && recognizer != null) {
                                    // Results come back asynchronously. Success goes to
                                    // readTextFromImage, which spends a point; failure dismisses
                                    // the dialog and shows an error without spending one.
                                    recognizer.processImage(mImage)
                                        ?.addOnSuccessListener { firebaseVisionText ->
                                            readTextFromImage(firebaseVisionText)
                                        }?.addOnFailureListener { e ->
                                            loadingDialog?.dismissLoading()
                                            displayErrorRes(R.string.common_error_message)
                                            z_2.k("readTexFromImageTAG", e)
                                        }
                                } else {
                                    loadingDialog?.dismissLoading()
                                    displayErrorRes(R.string.common_error_message)
                                }
                            } else {
                                try {
                                    // Any earlier task is detached from its callback before being
                                    // cancelled, so a late result cannot overwrite the new one.
                                    imageTask?.run {
                                        callback = null
                                        if (status == CallStatus.RUNNING)
                                            cancel()
                                    }
                                } catch (e: Exception) {
                                    z_2.k("destroyImageTaskTAG", e)
                                }
                                // The status check on a newly built task is kept as written. The
                                // result is routed through setRecognizedText, the same path the
                                // cloud OCR uses.
                                val task = ImageTask(this).also {
                                    it.callback = { result -> setRecognizedText(result) }

                                    if (it.status == CallStatus.RUNNING)
                                        it.cancel()
                                    it.execute(fileUri)
                                }
                                imageTask = task
                            }
                        } catch (e: Exception) {
                            loadingDialog?.dismissLoading()
                            z_2.k("readTexFromImageTAG", e)
                        }
                    }
                } catch (e: Exception) {
                    loadingDialog?.dismissLoading()
                }
            }
            4 -> {
                // The file branch does not check fileUri for null and passes it to execute as it
                // is.
                loadingDialog =
                    LoadingDialog(this, getString(R.string.processing_your_request), true)
                try {
                    textReaderTask?.run {
                        callback = null
                        if (status == CallStatus.RUNNING) {
                            cancel()
                        }
                    }
                } catch (e: Exception) {
                    z_2.k("destroyReadingTaskTAG", e)
                }
                try {
                    // If building or starting the task throws, the dialog is dismissed and no
                    // error message is shown.
                    val task = TextReaderTask(this)
                    task.callback = { result -> setRecognizedText(result) }
                    if (task.status == CallStatus.RUNNING) {
                        task.cancel()
                    }
                    task.execute(fileUri)
                    textReaderTask = task
                } catch (e: Exception) {
                    loadingDialog?.dismissLoading()
                }
            }
        }

        // Tied to this activity's lifecycle, so emissions are delivered only while it is at least
        // started.
        translationEvent.observe(this) { isClosing ->
            if (isClosing) {
                super.onBackPressed()
            }
        }


        // isBannerAdLoaded becomes true only in this callback, which is what lets the first back
        // press remove the banner.
        admobBannerAds.loadBanner(this, mainViewBinding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_translations_id),
            c_2.s,
            viewModel.preferences().isPremium(),
            viewModel.networkHelper().isConnected(),
            BannerType.TOP
        ) {
            this@CommonTranslationActivity.isBannerAdLoaded = true
        }
        // Opening the screen counts toward the interstitial cadence, in addition to each direct
        // translation.
        showInterstitialAd()

    }
    /**
     * Shared end point for the OCR, image-task and file-task results. It fills the input and runs
     * the normal checks, so empty text ends at the empty-input toast.
     */
    private fun setRecognizedText(myText: String) {
        if (!isFinishing && !isDestroyed) {
            try {
                loadingDialog?.dismissLoading()
                mainViewBinding.inputLayout.etInputText.setText(myText)
                translateIfValid()
            } catch (e: Exception) {
                z_2.k("setDocTextTAG", e)
            }
        }
    }

    private fun readTextFromImage(firebaseVisionText: FirebaseVisionText) {
        try {
            // each cloud OCR call uses up one point
            val preferences = viewModel.preferences()
            // A missing key is read as 2, so the first spend stores 1; a stored 5 becomes 4. The
            // point is spent before the empty-text check, so an image with no text still costs
            // one.
            val points = preferences.sharedPreferences.getLong("ocr_points", 2L) - 1L
            val editor = preferences.sharedPreferences.edit()
            editor.putLong("ocr_points", points)
            editor.apply()
            if (!isFinishing && !isDestroyed) {
                loadingDialog?.dismissLoading()
                val myText = firebaseVisionText.text
                // Blank recognized text is reported as an error instead of being passed on to
                // translation.
                if (myText.isEmpty() && myText.isBlank())
                    displayErrorRes(R.string.common_error_message)
                else
                    setRecognizedText(myText)
            }
        } catch (e: Exception) {
            loadingDialog?.dismissLoading()
            z_2.k("readTexFromImageTAG", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_translation, menu)
        // The menu is inflated before the shared setup runs, so MenuUtils sees the history and
        // favourite items.
        MenuUtils.setupMenu(this, menu)
        return true
    }

    /**
     * The banner and recognizer are released first. Each task then loses its callback before
     * cancellation, so nothing finishing later can call back into this destroyed activity. Each
     * block has its own try so one failure does not skip the rest.
     */
    override fun onDestroy() {
        try {
            admobBannerAds.destroyBanner()
            textRecognizer?.close()
        } catch (e: Exception) {
            z_2.k("destroyImageTaskTAG", e)
        }
        try {
            imageTask?.run {
                callback = null
                if (status == CallStatus.RUNNING)
                    cancel()
            }
        } catch (e: Exception) {
            z_2.k("destroyImageTaskTAG", e)
        }
        try {
            textReaderTask?.run {
                callback = null
                if (status == CallStatus.RUNNING)
                    cancel()
            }
        } catch (e: Exception) {
            z_2.k("destroyReadingTaskTAG", e)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // History and favourite screens open with the same slide animation and report the item as
        // handled; every other item goes to the superclass.
        val mStatus = when (item.itemId) {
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
            else -> super.onOptionsItemSelected(item)
        }
        return mStatus
    }

    override fun onPause() {
        // The banner is paused before the superclass pause and resumed before the superclass
        // resume, following the activity lifecycle.
        admobBannerAds.pauseBanner()
        super.onPause()

    }

    override fun onResume() {
        admobBannerAds.resumeBanner()
        super.onResume()

    }

}
