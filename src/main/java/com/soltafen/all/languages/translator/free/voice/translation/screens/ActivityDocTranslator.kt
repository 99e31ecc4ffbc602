/*
 * Lets the user pick a document, pulls its text into an editable field, translates that text into
 * a chosen language, and then copies, speaks or shares the result. Tapping browse checks the
 * storage permission and opens ActivityDocumentPicker. That result reaches ActivityResultHandler
 * kind 0, which starts a FileTextTask with this activity as its listener. onTextExtracted then
 * fills the input and swaps the selection layout for the translate layout. Clicks reaching onClick
 * store the view id, handleClick checks the inputs, checkProAndProceed may show an interstitial
 * first, and performSelectedAction reads the stored id again. The target language index lives in
 * toSpinner and in the preference "doc_to_spinner_key".
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.soltafen.all.languages.translator.free.voice.translation.R
import app.ui.listeners.BaseTranslatorActivity
import app.ui.listeners.AppSettingsClickListener
import app.ui.listeners.StoragePermissionClickListener
import app.ui.listeners.DocTranslatorClickListener
import app.helpers.NetworkHelper
import app.helpers.ProgressDialog
import app.helpers.TranslatePreferences
import app.helpers.KeyboardHelper
import app.helpers.InterstitialAdManager
import app.helpers.ClipboardHelper
import app.adapter.TextSpinnerAdapter
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.model.LocalizedLabel
import app.helper.AppUtils
import app.helper.DialogHelper
import app.task.FileTextTask
import app.task.TaskStatus
import java.io.File

/**
 * Implements TextExtractionListener so a FileTextTask can hand its extracted text back to
 * onTextExtracted.
 */
class ActivityDocTranslator : BaseTranslatorActivity(), View.OnClickListener,
    FileTextTask.TextExtractionListener {
    /**
     * Read from the "isFromShortcut" extra in onCreate; when true, onBackPressed closes without
     * trying an interstitial.
     */
    private var fromShortcut = false

    //Utility
    var clickedViewId = 0

    //View Elements
    lateinit var fromEditText: AppCompatEditText
    /**
     * Holds at most one extraction task. cancelFileLoad clears its listener and cancels it if
     * running before it is replaced or the activity is destroyed.
     */
    private var fileTextTask: FileTextTask? = null
    /**
     * Its selected position is the target language index used by speak, translate and the spinner
     * listener.
     */
    private lateinit var toSpinner: Spinner
    /**
     * Hidden until text is extracted; onTextExtracted shows it and hides layoutSelection.
     */
    private lateinit var layoutTranslate: RelativeLayout
    /**
     * Its visibility decides which container getAdLayout returns.
     */
    private lateinit var layoutSelection: RelativeLayout
    /**
     * Holds the translation; copy, speak and share refuse to act while its trimmed text is empty.
     */
    private lateinit var toEditText: AppCompatTextView
    /**
     * Nullable, but showTranslation and translateText dereference it with !!, so they must only
     * run after onCreate.
     */
    private var translateButtonLayout: RelativeLayout? = null
    /**
     * Swapped with translateButtonLayout: visible while a translation is pending, gone once
     * showTranslation runs.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Starts hidden in onCreate; onPremiumChanged shows it and shakes it, or hides it.
     */
    private lateinit var ivSubscribe: AppCompatImageView
    /**
     * Shown by ActivityResultHandler when extraction starts; dismissed on every path of
     * onTextExtracted, or when starting the task fails.
     */
    private lateinit var progressHelper: ProgressDialog

    //Storage permission needed before opening the document picker
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                //Opens the document picker
                documentPickerLauncher.launch(
                    Intent(context, ActivityDocumentPicker::class.java),
                    null
                )
            } else {
                // The user refused, so the snackbar offers a settings action instead of asking
                // again.
                AppUtils.showSnackbarWithAction(
                    context,
                    R.string.permission_denied_explanation,
                    R.string.settings,
                    AppSettingsClickListener(this@ActivityDocTranslator)
                )
            }//Permission denied
        }

    //Picks the language to translate to
    private val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultHandler(
            1,
            this
        )
    )

    /**
     * Declared after storagePermissionLauncher, which refers to it inside its callback; that
     * callback only runs after construction, so the property is set by then.
     */
    private val documentPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultHandler(
            0,
            this
        )
    )

    /**
     * Sets up colors, views and the language spinner, and restores the saved target language.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Must come before every findViewById below.
        setContentView(R.layout.activity_doc_translate)

        val intent = intent
        val extras = intent.extras
        // Intents without extras leave fromShortcut false.
        if (extras != null) {
            fromShortcut = extras.getBoolean("isFromShortcut", false)
        }
        // Any failure here is swallowed, so a missing toolbar just leaves the screen without an
        // action bar.
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // savedVersion is used as a color value here and throughout the screen's tinting.
            toolbar.setBackgroundColor(savedVersion)
            AppUtils.tintDrawable(toolbar.background, savedVersion)
            setSupportActionBar(toolbar)
        } catch (e: Exception) {
        }

        //COLORS
        val color = savedVersion
        AppUtils.setStatusBarTint(this, color)
        AppUtils.setRippleColor(findViewById(R.id.ripple_layout), color)

        // Each label is tinted in its own try so one failure does not stop the remaining tints.
        val tvSelectDoc = findViewById<AppCompatTextView>(R.id.tvSelectDoc)
        try {
            tvSelectDoc.setTextColor(color)
        } catch (e: Exception) {
        }

        val tvCopyTo = findViewById<AppCompatTextView>(R.id.tvCopyTo)
        try {
            tvCopyTo.setTextColor(color)
        } catch (e: Exception) {
        }

        val tvSpeak = findViewById<AppCompatTextView>(R.id.tvSpeak)
        try {
            tvSpeak.setTextColor(color)
        } catch (e: Exception) {
        }

        val tvShare = findViewById<AppCompatTextView>(R.id.tvShare)
        try {
            tvShare.setTextColor(color)
        } catch (ex: Exception) {
        }

        val tvClear = findViewById<AppCompatTextView>(R.id.tvClear)
        try {
            tvClear.setTextColor(color)
        } catch (e: Exception) {
        }

        val tvBrowse = findViewById<AppCompatTextView>(R.id.tvBrowse)
        try {
            tvBrowse.setTextColor(color)
        } catch (e: Exception) {
        }

        AppUtils.tintImageView(findViewById<AppCompatImageView>(R.id.ivBrowse), color)
        val translateProgress = findViewById<ProgressBar>(R.id.translatePro)
        AppUtils.tintDrawable(translateProgress.indeterminateDrawable, color)
        AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), color)
        AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), color)
        AppUtils.setRippleColor(findViewById(R.id.btnShare), color)
        AppUtils.setRippleColor(findViewById(R.id.btnClear), color)

        // The browse background gets a faded version of the theme color, made with withAlpha and
        // 0.15f, while the other backgrounds get the full color.
        AppUtils.tintDrawable(
            findViewById<View>(R.id.rlBrowseBg).background, AppUtils.withAlpha(
                color, 0.15f
            )
        )
        AppUtils.tintDrawable(findViewById<View>(R.id.copyToBg).background, color)
        AppUtils.tintDrawable(findViewById<View>(R.id.shareBg).background, color)
        AppUtils.tintDrawable(findViewById<View>(R.id.speakToBg).background, color)
        AppUtils.tintDrawable(findViewById<View>(R.id.clearBg).background, color)
        AppUtils.tintDrawable(findViewById<View>(R.id.toSpBg).background, color)
        AppUtils.tintDrawable(findViewById<View>(R.id.btnTranslate).background, color)
        AppUtils.tintAppCompatCursor(findViewById<AppCompatEditText>(R.id.fromEditText), color)

        //VIEWS
        layoutSelection = findViewById(R.id.layoutSelection)
        layoutTranslate = findViewById(R.id.layoutTranslate)
        // Hidden until onPremiumChanged decides to show it.
        ivSubscribe = findViewById<AppCompatImageView>(R.id.ivSubscribe).apply {
            visibility = View.GONE
        }

        fromEditText = findViewById(R.id.fromEditText)

        translateButtonLayout = findViewById(R.id.btnTranslate)
        // The spinner is disabled. The language is chosen through tvToSpinner, which opens
        // ActivitySearchable.
        toSpinner = findViewById<Spinner>(R.id.toSpinner).apply {
            isEnabled = false
        }

        // Applies a white tint to the disabled spinner's background.
        AppUtils.tintDrawableWhite(context, toSpinner.background)

        toEditText = findViewById(R.id.toEditText)
        progressBar = findViewById(R.id.translatePro)

        // Only this label uses the activity as its click listener directly; the buttons below get
        // DocTranslatorClickListener through ScaleGroup.
        findViewById<View>(R.id.tvToSpinner).setOnClickListener(this@ActivityDocTranslator)

        // Created once here and reused for every document load.
        progressHelper = ProgressDialog(context, getString(R.string.fetching_data), savedVersion)

        loadNativeAdInternal(false, adLayout, R.string.native_doc_translate,
            R.layout.native_ad_full, true, true)

        // Adds the press and release scale animation to the seven views and gives them one shared
        // click listener.
        ScaleGroup(
            this@ActivityDocTranslator.findViewById(R.id.ivSubscribe),
            this@ActivityDocTranslator.findViewById(R.id.rlBrowseBg),
            this@ActivityDocTranslator.findViewById(R.id.btnCopyTo),
            this@ActivityDocTranslator.findViewById(R.id.btnSpeakTo),
            this@ActivityDocTranslator.findViewById(R.id.btnTranslate),
            this@ActivityDocTranslator.findViewById(R.id.btnClear),
            this@ActivityDocTranslator.findViewById(R.id.btnShare)
        ).apply {
            setScale(1, 10.0f)
            setPressDuration(20L)
            setReleaseDuration(60L)
            setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setOnClickListener(DocTranslatorClickListener(this@ActivityDocTranslator))
        }

        // Applies AppUtils.disableSelectionActionsCompat to the input field.
        AppUtils.disableSelectionActionsCompat(fromEditText)
        toSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    j: Long
                ) {
                    // Saves the index on every selection, including the programmatic one made when
                    // onCreate restores the saved value.
                    TranslatePreferences.preferences.edit()
                        .putInt("doc_to_spinner_key", i).apply()
                    // The output hint names the target language, so the user sees it before any
                    // translation exists.
                    toEditText.hint =
                        firebaseInitializer.languages[i].getName(context)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        // The adapter is set before setSelection, so the restored index is resolved against this
        // language list.
        toSpinner.adapter = TextSpinnerAdapter(
            LayoutInflater.from(
                context
            ), firebaseInitializer.languages
        )
        // The saved index is used as is, so it must still be within the language list.
        // Without a saved value, defaultSpinnerIndex (0) is used.
        toSpinner.setSelection(
            if (translatePref.hasKey("doc_to_spinner_key")) TranslatePreferences.preferences.getInt(
                "doc_to_spinner_key",
                defaultSpinnerIndex
            ) else defaultSpinnerIndex
        )
    }

    /**
     * The file task is cancelled on destroy so extraction does not keep reporting to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        cancelFileLoad()
    }

    /**
     * Restores the translate button and hides the progress bar before checking the result. A null
     * or empty translation shows a connectivity/timeout message and leaves the old output cleared.
     */
    override fun showTranslation(translation: String?) {
        progressBar!!.visibility = View.GONE
        translateButtonLayout!!.visibility = View.VISIBLE
        if (TextUtils.isEmpty(translation)) {
            AppUtils.showMessageRes(context, R.string.check_internet_or_time)
        } else {
            toEditText.text = translation
        }
    }

    /**
     * When offline, it only shows a message and leaves the translate button as it was. Otherwise
     * it hides the keyboard, swaps the button for the progress bar, and calls the two-argument
     * translateText with the language code. showTranslation later restores the button.
     */
    fun translateText(text: String?, toLang: LocalizedLabel) {
        if (NetworkHelper.getInstance(context)
                .isInternetConnected(context)
        ) {
            KeyboardHelper.getInstance(context)
                .hideKeyboard(context, fromEditText)
            translateButtonLayout!!.visibility = View.GONE
            progressBar!!.visibility = View.VISIBLE
            // A null text is sent as an empty string.
            translateText(text.orEmpty(), toLang.code)
            return
        }
        AppUtils.showMessageRes(context, R.string.connection_faild)
    }

    /**
     * A null or empty result is thrown as IllegalStateException so it reaches the same try_again
     * path as any other failure. OutOfMemoryError is caught separately because it is not an
     * Exception and large documents can raise it. The progress dialog is dismissed on every path.
     */
    override fun onTextExtracted(sb: StringBuilder?) {
        try {
            if (sb == null || TextUtils.isEmpty(
                    sb.toString()
                )
            ) {
                throw IllegalStateException()
            }
            fromEditText.setText(sb.toString())
            // The native ad is destroyed before the layouts swap; a banner is then loaded into
            // layout_ad_loading instead.
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
            layoutTranslate.visibility = View.VISIBLE
            layoutSelection.visibility = View.GONE
            // Clears any translation left from a previous document, so the output matches the new
            // input.
            toEditText.text = ""

            loadBannerAd(
                findViewById<LinearLayout>(R.id.layout_ad_loading),
                R.string.doc_translator_banner_id,
                AppUtils.showAntonyms,
                AppUtils.premiumUser
            )
            progressHelper.dismiss()
        } catch (e: Exception) {
            AppUtils.showMessageRes(context, R.string.try_again)
            progressHelper.dismiss()
        } catch (e2: OutOfMemoryError) {
            AppUtils.showMessageRes(context, R.string.try_again)
            progressHelper.dismiss()
        }
    }

    /**
     * Before a document is loaded (selection visible) it returns fl_adplaceholder; afterwards it
     * returns llAdView.
     */
    override fun getAdLayout(): FrameLayout? {
        return if (layoutSelection.visibility == View.VISIBLE) {
            findViewById(R.id.fl_adplaceholder)
        } else {
            findViewById(R.id.llAdView)
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, so no views are touched then.
     */
    override fun onPremiumChanged(showSubscribe: Boolean) {
        if (isDestroyed || isFinishing) return
        ivSubscribe = findViewById<AppCompatImageView>(R.id.ivSubscribe)

        if (!showSubscribe) {
            // A false flag also records the user as subscribed in preferences, not just hiding the
            // icon.
            translatePref.setSubscribed(true)
            ivSubscribe.visibility = View.GONE
        } else {
            ivSubscribe.visibility = View.VISIBLE
            AppUtils.shakeView(context, ivSubscribe)
        }
    }

    //Leaving from a shortcut closes directly, otherwise an ad is shown first
    override fun onBackPressed() {
        // Stops speech before leaving, whichever branch follows.
        releasePlayer()
        try {
            // An ad shows only for non-premium users with the showPhonetics flag set who did not
            // come from a shortcut. The ad callback calls finish instead of super.onBackPressed,
            // and any exception falls back to the normal back action.
            if (!translatePref.isPremium() && AppUtils.showPhonetics && !fromShortcut) {
                InterstitialAdManager.instance.showAd(context) {
                    this@ActivityDocTranslator.finish()
                }
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }

    /**
     * The id is stored in a field rather than passed along because performSelectedAction may run
     * later, from an ad callback.
     */
    override fun onClick(view: View) {
        KeyboardHelper.getInstance(context)
            .hideKeyboard(context, fromEditText)
        clickedViewId = view.id
        releasePlayer()
        handleClick()
    }

    /**
     * Checks the preconditions for the stored click, showing a message when one fails, and only
     * then goes through checkProAndProceed. The browse, subscribe and clear branches act directly
     * without the ad gate.
     */
    fun handleClick() {
        when (clickedViewId) {
            R.id.tvToSpinner -> checkProAndProceed()

            // Copy is refused when the output is empty or whitespace only.
            R.id.btnCopyTo -> {
                if (TextUtils.isEmpty(
                        trimmedText(
                            toEditText.text
                                .toString()
                        )
                    )
                ) {
                    AppUtils.showMessageRes(
                        context,
                        R.string.no_text_to_copy
                    )
                } else {
                    checkProAndProceed()
                }
            }

            // Speak needs non-blank output and a target language whose speakCode is non-empty.
            R.id.btnSpeakTo -> {
                if (TextUtils.isEmpty(
                        trimmedText(
                            toEditText.text
                                .toString()
                        )
                    )
                ) {
                    AppUtils.showMessageRes(
                        context,
                        R.string.no_text_to_speak
                    )
                } else if (firebaseInitializer.languages[toSpinner.selectedItemPosition]
                        .speakCode == ""
                ) {
                    AppUtils.showMessageRes(
                        context,
                        R.string.speak_not_supported
                    )
                } else {
                    checkProAndProceed()
                }
            }

            R.id.btnShare -> {
                if (TextUtils.isEmpty(
                        trimmedText(
                            toEditText.text
                                .toString()
                        )
                    )
                ) {
                    AppUtils.showMessageRes(
                        context,
                        R.string.no_text_to_share
                    )
                } else {
                    checkProAndProceed()
                }
            }

            // The old translation is cleared before validating, so it disappears even when the
            // input turns out empty.
            R.id.btnTranslate -> {
                toEditText.text = ""
                if (TextUtils.isEmpty(
                        trimmedText(
                            fromEditText.text
                                .toString()
                        )
                    )
                ) {
                    // Blank input is replaced with an empty string and focused, so leftover
                    // whitespace is removed.
                    AppUtils.showMessageRes(
                        context,
                        R.string.enter_text_first
                    )
                    fromEditText.setText(
                        ""
                    )
                    fromEditText.requestFocus()
                } else {
                    checkProAndProceed()
                }
            }

            // If permission is granted, the picker opens at once. On M+ when a rationale is due, a
            // snackbar explains first. Otherwise the permission is requested, and the launcher's
            // callback opens the picker once it is granted.
            R.id.rlBrowseBg -> if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    context,
                    READ_EXTERNAL_STORAGE
                )
            ) {
                documentPickerLauncher.launch(
                    Intent(
                        context,
                        ActivityDocumentPicker::class.java
                    ), null
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.shouldShowRequestPermissionRationale(
                    READ_EXTERNAL_STORAGE
                )
            ) {
                AppUtils.showSnackbarWithAction(
                    context,
                    R.string.permission_rationale_read,
                    R.string.ok,
                    StoragePermissionClickListener(this)
                )
            } else {
                //Show Popup to demand permission
                storagePermissionLauncher.launch(READ_EXTERNAL_STORAGE)
            }
            // Opens the subscription flow through AppUtils.checkSubscriptionAndOpen.
            R.id.ivSubscribe -> AppUtils.checkSubscriptionAndOpen(context)
            // Clear leaves the screen through the same path as back, including the possible
            // interstitial.
            R.id.btnClear -> onBackPressed()
        }
    }

    /**
     * The task's listener is cleared before any cancel, and cancel is only attempted while the
     * status is RUNNING. Any exception is ignored, so it can be called whether or not a task
     * exists.
     */
    fun cancelFileLoad() {
        try {
            if (fileTextTask != null) {
                fileTextTask!!.listener = null
                if (fileTextTask!!.status == TaskStatus.RUNNING) {
                    fileTextTask!!.cancel(true)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    //Non-pro users see an ad before the action runs
    fun checkProAndProceed() {
        // Non-premium users with showOrigin set go through showAdEveryNClicks, whose callback runs
        // the action. Premium users run it at once, and an exception from the ad path still runs
        // the action.
        try {
            if (!translatePref.isPremium() && AppUtils.showOrigin) {
                InterstitialAdManager.instance.showAdEveryNClicks(context) {
                    performSelectedAction()
                }
            } else {
                performSelectedAction()
            }
        } catch (e: Exception) {
            performSelectedAction()
        }
    }

    /**
     * Reads clickedViewId and the spinner position at run time, after any ad, not at click time.
     * Browse, subscribe and clear have no branch here because handleClick runs them directly.
     */
    fun performSelectedAction() {
        when (clickedViewId) {
            // Speech uses the language code, not speakCode; speakCode was only checked for being
            // empty in handleClick.
            R.id.btnSpeakTo -> speakText(
                trimmedText(
                    toEditText.text
                        .toString()
                ),
                firebaseInitializer.languages[toSpinner.selectedItemPosition].code
            )

            R.id.btnTranslate -> translateText(
                trimmedText(
                    fromEditText.text
                        .toString()
                ), firebaseInitializer.languages[toSpinner.selectedItemPosition]
            )

            // Shares with an empty subject; only the trimmed translation is sent.
            R.id.btnShare -> shareText(
                context,
                "",
                trimmedText(toEditText.text.toString())
            )

            R.id.btnCopyTo -> ClipboardHelper.getInstance(context)
                .copyText(context, trimmedText(toEditText.text.toString()))

            // The chosen language comes back to ActivityResultHandler kind 1.
            R.id.tvToSpinner -> searchLauncher.launch(
                Intent(
                    context,
                    ActivitySearchable::class.java
                ), null
            )
        }
    }

    /**
     * If no app resolves ACTION_SEND, nothing happens. Exceptions are swallowed, so a failed share
     * shows no message.
     */
    private fun shareText(context: Activity, subject: String, text: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(
                    Intent.createChooser(intent, context.getString(R.string.share_via))
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_doc_translator, menu)
        // menu is force-unwrapped because tintMenu needs a non-null menu.
        DialogHelper.tintMenu(menu!!, savedVersion)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the create-shortcut item once a shortcut under "document_shortcut" exists, so it
        // cannot be added twice.
        if (menu != null && DialogHelper.isShortcutCreated(context, translatePref, "document_shortcut")) {
            menu.findItem(R.id.create_shortcut).isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.create_shortcut) {
            // Shortcut creation runs on a background thread, and the menu click returns true
            // without waiting for it.
            Thread(
                Runnable {
                    DialogHelper.createShortcut(
                        context,
                        translatePref,
                        "document_shortcut",
                        getString(R.string.document_translator),
                        ActivityDocTranslator::class.java,
                        "ic_shortcut_doc"
                    )
                }
            ).start()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStop() {
        super.onStop()
        // Speech stops whenever the screen goes to the background, not only on destroy.
        releasePlayer()
    }

    /**
     * Removes every character at or below ' ' from both ends. For "  ab \n" (length 6), start
     * moves over two spaces to 2 at 'a'; then the end index steps back from 5 past '\n' and ' ' to
     * 3 at 'b', giving subSequence(2, 4) = "ab". An all-blank "   " ends with start 3 past end 2,
     * returning subSequence(3, 3) = "". An empty string skips the loop and returns "".
     */
    private fun trimmedText(text: String): String {
        var charAt: Char
        var blank: Boolean
        var start = 0
        var length = text.length - 1
        var startFound = 0
        while (start <= length) {
            // While startFound is 0 it reads from the front; after the first non-blank it reads
            // from the back.
            charAt = text[if (startFound == 0) start else length]
            blank = charAt <= ' '
            if (startFound == 0) {
                if (!blank) {
                    startFound = 1
                } else {
                    start++
                }
            } else if (!blank) {
                break
            } else {
                length--
            }
        }
        return text.subSequence(start, length + 1)
            .toString()
    }

    /**
     * Kind 0 handles the document picker result and kind 1 the language search result; any other
     * kind throws. It keeps a reference to the activity to reach its views and task.
     */
    private class ActivityResultHandler(private val kind: Int, translator: ActivityDocTranslator?) :
        ActivityResultCallback<ActivityResult> {
        private val translator: ActivityDocTranslator?

        init {
            this.translator = translator
        }

        override fun onActivityResult(r: ActivityResult) {
            when (kind) {
                // Only RESULT_OK is handled, and a missing Intent or extras is ignored without a
                // message.
                0 -> if (r != null && r.resultCode == Activity.RESULT_OK) {
                    try {
                        val data: Intent? = r.data
                        if (data == null || data.extras == null) {
                            return
                        }
                        // The "" default turns a missing filePath into the try_again message
                        // below.
                        val string = data.extras!!.getString("filePath", "")!!
                        if (TextUtils.isEmpty(string)) {
                            AppUtils.showMessageRes(translator!!.context, R.string.try_again)
                            return
                        }
                        // Shown before the task starts; onTextExtracted or the catch below
                        // dismisses it.
                        translator!!.progressHelper.show()
                        try {
                            val fromFile: Uri
                            // Below M a plain file Uri is used. On M+ the Uri comes from
                            // FileProvider, whose authority packageName + ".provider" must match a
                            // provider declared in the manifest.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                fromFile = Uri.fromFile(File(string))
                            } else {
                                fromFile =
                                    FileProvider.getUriForFile(
                                        translator.context,
                                        translator.context.packageName + ".provider",
                                        File(string)
                                    )
                            }
                            // Any earlier extraction is detached and cancelled before the field is
                            // replaced, so only the newest task keeps this activity as its
                            // listener.
                            translator.cancelFileLoad()
                            translator.fileTextTask = FileTextTask(fromFile)
                            translator.fileTextTask!!.listener = translator
                            if (translator.fileTextTask!!.status == TaskStatus.RUNNING) {
                                translator.fileTextTask!!.cancel(true)
                            }
                            // The path string is passed to execute in addition to the Uri given to
                            // the constructor.
                            translator.fileTextTask!!
                                .execute(string)
                        } catch (e: Exception) {
                            translator.progressHelper.dismiss()
                        }
                    } catch (e: Exception) {
                    }
                }

                // Clears the old translation, focuses the input with the cursor at the end, saves
                // and selects the new index, and translates again right away if the input is not
                // blank.
                1 -> {
                    if (r == null) {
                        return
                    }
                    if (r.resultCode == Activity.RESULT_OK) {
                        val data: Intent? = r.data
                        if (data == null || data.extras == null) {
                            return
                        }
                        try {
                            translator!!.toEditText.text = ""
                            translator.fromEditText.requestFocus()
                            AppUtils.moveCursorToEnd(translator.fromEditText)
                            // A missing itemPosition reads as 0, the first language.
                            val itemPosition = data.extras!!.getInt("itemPosition")
                            val edit =
                                TranslatePreferences.preferences.edit()
                            edit.putInt("doc_to_spinner_key", itemPosition)
                            edit.apply()
                            translator.toSpinner.setSelection(itemPosition)
                            val trimmedText =
                                translator.trimmedText(translator.fromEditText.text.toString())
                            if (TextUtils.isEmpty(trimmedText)) {
                                return
                            }
                            // Uses languages[itemPosition] directly rather than the spinner's
                            // reported position.
                            translator.translateText(
                                translator.trimmedText(translator.fromEditText.text.toString()),
                                translator.firebaseInitializer.languages[itemPosition]
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Holds the fallback spinner index, 0, used in onCreate when no index has been saved yet.
     */
    companion object {
        const val defaultSpinnerIndex = 0
    }
}
