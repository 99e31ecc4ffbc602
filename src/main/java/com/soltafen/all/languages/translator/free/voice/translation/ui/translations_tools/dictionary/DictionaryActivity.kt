/*
 * Shows an English dictionary lookup screen. A word submitted with the keyboard's search action
 * goes through searchWord, which fetches an HTML entry in one of two ways: a Retrofit call
 * answered by TranslatorCallback, or a TranslatorRepository task. Both routes end in
 * setDictionaryResult, which turns the HTML into plain text in currentText, renders the HTML in
 * the WebView through showHtmlResult and stores the lookup through the dictionary DAO. The copy,
 * share, speak, translate and favourite buttons all act on currentText and stop with a message
 * while it is empty, the state that clearResult restores. Banner and interstitial ads run
 * alongside, and back handling and onDestroy tear down the banner and detach pending tasks.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.work.WorkLogger
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitStringResultListener
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.common_translation.CommonTranslationActivity
import com.bumptech.glide.AdCounters
import admanager.AdBannerManager
import admanager.InterstitialAdManager
import adunits.DictionaryAdUnit
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityDictionaryBinding
import dialogs.LoadingDialog
import extensions.setOnClick
import images.loadFlag
import network.RetrofitFactory
import tasks.TranslatorRepository
import utils.setupMenu
import utils.shareText

class DictionaryActivity : BaseActivity<ActivityDictionaryBinding>(R.layout.activity_dictionary) {
    /**
     * Built in onCreate only when apiCalls is non-null; while it stays null, searchWord falls back
     * to a TranslatorRepository task.
     */
    private var retrofitApi: RetrofitApiInterface? = null


    // Ads
    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * Emitting true on this event stream makes the screen leave through finishWithAd, so the exit
     * interstitial counter advances before going back.
     */
    val finishActivityLiveData = EventLiveData()
    /**
     * Set by the banner load callback; while true, the next back press only removes the banner
     * instead of leaving the screen.
     */
    private var isAdLoaded = false
    private var isBackPressedClicked = false



    //Data
    private val sourceLanguage = LanguageItem("en", "English", "English", R.drawable.flag_united_states_america, "flag_united_states_america", 1, 0)
    /**
     * Task of the latest fallback search, kept so that a newer search or onDestroy can detach its
     * listener and cancel it while it is running.
     */
    private var inProgressTask: TranslatorRepository? = null
    private var taskKeywordAiResponse: TranslatorRepository? = null


    // Other Variables
    private var favouriteStatus = 0
    /**
     * Plain-text form of the entry on screen; empty means no result, and every action button
     * checks it before doing anything.
     */
    private var currentText = ""
    /**
     * Shown when a search passes its checks and dismissed at the end of setDictionaryResult,
     * whatever the outcome.
     */
    private var loadingDialog: LoadingDialog? = null
    companion object {
        /**
         * Result code that settingsResultLauncher acts on; 0 is the value of
         * Activity.RESULT_CANCELED, so a child that finishes without setting a result still
         * reaches the clear check.
         */
        const val defaultCode = 0
    }

    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
    }

    /**
     * Receives results from the history and favourite screens; a clear_data extra of true wipes
     * the shown entry, and a missing Intent or extra counts as false.
     */
    private val settingsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == defaultCode) {
            // Here, no request code
            val intent = result.data

            // Handle the Intent
            try {
                val clear = intent?.getBooleanExtra("clear_data", false) ?: false

                if (clear) {
                    clearResult()
                }

            } catch (e: Exception) {
                WorkLogger.logError("activityResult", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBar.toolbar)

        binding.appBar.btnBack.setOnClick { onBackPressed() }
        binding.appBar.tvTitle.text = getString(R.string.tool_title_dictionary)

        // Opening the AI dictionary replaces this screen, because finish() removes it from the
        // back stack once the slide transition is set.
        binding.aiDictionary.btnAiDictionary.setOnClick {
            val i = Intent(this, AiDictionaryActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        }

        // Search Bar
        val edit = binding.searchBar.editText

        // Only the IME search action starts a lookup; returning false lets the system still run
        // its default handling for the action.
        edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val wordToSearch: String = edit.text.toString()
                searchWord(wordToSearch)
            }

            false
        }


        // Any touch on a non-empty field wipes it, so a new word starts from a blank box;
        // returning false keeps normal focus and cursor handling.
        edit.setOnTouchListener { _, _ ->
            if (edit.text.toString().isNotEmpty()) {
                edit.setText("")
            }
            false
        }

        // The translate screen receives the plain text, not the HTML, together with feature type
        // 5; an offline device only gets a message.
        binding.content.btnTranslate.setOnClick {
            if (currentText.isEmpty()) {
                showMessage(getString(R.string.translating_empty_message))
                return@setOnClick
            }

            if (dataManager().network().isOnline()) {
                val intent = Intent(this, CommonTranslationActivity::class.java).apply {
                    putExtra("translation_feature_type", 5)
                    putExtra("text_for_translation", currentText)
                }

                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            } else {
                showMessage(getString(R.string.no_internet_error))
            }
        }

        binding.content.btnFavourite.setOnClick {
            if (currentText.isEmpty()) {
                showMessage(getString(R.string.favourite_dictionary_text_error))
                return@setOnClick
            }

            // Toggles between 0 and 1: the icon changes first, then the toast and the DAO update
            // follow for the same text.
            if (favouriteStatus == 0) {
                setFavouriteState(1)
                changeFavourite(1, currentText)
            } else {
                setFavouriteState(0)
                changeFavourite(0, currentText)
            }
        }

        binding.content.btnClear.setOnClick {
            clearResult()
        }

        binding.content.btnCopy.setOnClick {
            if (currentText.isEmpty()) {
                showMessage(getString(R.string.copy_dictionary_text_error))
                return@setOnClick
            }

            try {
                // Any failure from the clipboard service is caught and reported with the generic
                // error message, so the screen does not crash.
                val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("simple text", currentText)
                manager.setPrimaryClip(data)
                showMessage(getString(R.string.text_copied_to_clipboard))
            } catch (e: Exception) {
                showMessage(getString(R.string.common_error_message))
                WorkLogger.logError("copyClipboardData", e)
            }
        }

        binding.content.btnShare.setOnClick {
            if (currentText.isEmpty()) {
                showMessage(getString(R.string.share_dictionary_text_error))
                return@setOnClick
            }

            shareText(this, currentText)
        }

        binding.content.btnSpeak.setOnClick {
            if (currentText.isEmpty()) {
                showMessage(getString(R.string.sound_dictionary_text_error))
                return@setOnClick
            }

            // Speech runs only when the fixed source language reports soundSupported as 1;
            // otherwise an unsupported-language message is shown.
            if (sourceLanguage.soundSupported == 1) {
                speak(currentText, sourceLanguage.languageCode)
            } else {
                showMessageRes(R.string.language_is_not_supported)
            }

        }



        /**********************************************************************************************/
        //  Loading Dialog
        /**********************************************************************************************/
        val message = getString(R.string.processing_your_request)
        loadingDialog = LoadingDialog(
            this, message, false
        )

        /**********************************************************************************************/
        //  init Views
        /**********************************************************************************************/
        // lang
        binding.content.tvLanguage.text = sourceLanguage.languageShortName

        // image
        binding.content.ivFlag.loadFlag(sourceLanguage.countryFlag)

        /**********************************************************************************************/
        //  Others
        /**********************************************************************************************/

        if (apiCalls != null) {
            retrofitApi = RetrofitFactory.create()
        }

        initWebView()

        finishActivityLiveData.observe(this) { finished ->
            if (finished) {
                finishWithAd()
            }
        }

        // Ads
        admobBannerAds.loadBanner(
            this, binding.adsBannerPlaceHolder, getString(R.string.admob_banner_all_id), AdCounters.adsMode, dataManager().settings().isPremium(), dataManager().network().isOnline(), BannerType.TOP
        ) { isLoaded ->
            isAdLoaded = isLoaded
        }

        // Load ads
        showInterstitialTranslation()

        // Done Activity Initialization
        val message2 = getString(R.string.loading_advertisement)
        LoadingDialog(
            this, message2, false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dictionary, menu)
        setupMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both menu entries open their screen through settingsResultLauncher with
            // dictionary_type 1 and clear the current entry right away, without waiting for a
            // result.
            R.id.menu_history -> {
                try {
                    val i = Intent(this, DictionaryHistoryActivity::class.java)
                    i.putExtra("dictionary_type", 1)
                    settingsResultLauncher.launch(i)
                    clearResult()
                } catch (e: Exception) {
                    WorkLogger.logError("onOptionsItemSelected", e)
                }

                true
            }
            R.id.menu_favorite -> {
                try {
                    val i = Intent(this, DictionaryFavoriteActivity::class.java)
                    i.putExtra("dictionary_type", 1)
                    settingsResultLauncher.launch(i)
                    clearResult()
                } catch (e: Exception) {
                    WorkLogger.logError("onOptionsItemSelected", e)
                }

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        try {
            // This flag ignores repeated presses. It is cleared again once the banner is torn down,
            // or if the handling below throws.
            if (isBackPressedClicked) {
                return
            }
            isBackPressedClicked = true
            // With a banner loaded, this press only destroys and hides the banner and resets both
            // flags, so a second press is needed to leave; without a banner, the exit interstitial
            // counter advances and the screen goes back.
            if (isAdLoaded) {
                try {
                    admobBannerAds.destroy()
                    binding.adsBannerPlaceHolder.removeAllViews()
                    binding.adsBannerPlaceHolder.visibility = View.GONE

                } catch (e: Exception) {
                    WorkLogger.logError("destroyRemoveBanner", e)
                }
                isAdLoaded = false
                isBackPressedClicked = false
            } else {
                showInterstitialHomeExit()
                super.onBackPressed()
            }
        } catch (e: Exception) {
            isBackPressedClicked = false
        }
    }

    /**
     * Takes the same exit as a back press without a banner: the home interstitial counter
     * advances, possibly showing an ad, before the default back handling closes the screen.
     */
    private fun finishWithAd() {
        showInterstitialHomeExit()
        super.onBackPressed()
    }

    /**
     * Banner and WebView are paused before the base class pause; an error is only logged and does
     * not stop super.onPause().
     */
    override fun onPause() {
        try {
            admobBannerAds.pause()
            binding.content.webView.onPause()
        } catch (e: Exception) {
            WorkLogger.logError("onDestroyTAG", e)
        }

        super.onPause()
    }


    /**
     * The reverse order of onPause, WebView first and then the banner, with super.onResume() still
     * reached if either throws.
     */
    override fun onResume() {
        try {
            binding.content.webView.onResume()
            admobBannerAds.resume()
        } catch (e: Exception) {
            WorkLogger.logError("onDestroyTAG", e)
        }

        super.onResume()
    }


    override fun onDestroy() {
        admobBannerAds.destroy()
        // Kill tasks
        inProgressTask?.apply {
            // The listener is cleared before cancelling, so a task that finishes in between cannot
            // call setDictionaryResult on a destroyed activity.
            this.listener = null
            if (this.status == CallStatus.RUNNING) {
                this.cancel()
            }
        }

        // Only this task's listener is detached; no cancel is issued for it.
        taskKeywordAiResponse?.listener = null


        try {
            binding.content.webView.destroy()
        } catch (e: Exception) {
            WorkLogger.logError("onDestroyTAG", e)
        }

        super.onDestroy()
    }

    /**
     * Null or empty input only shows a message and offline input shows the no-internet message, so
     * the loading dialog appears only after both checks pass.
     */
    fun searchWord(word: String?) {
        if (!word.isNullOrEmpty()) {
            if (dataManager().network().isOnline()) {
                loadingDialog?.show()
                // The previous entry is cleared before the request, so a failing lookup leaves an
                // empty view rather than the old result.
                clearResult()

                val api = retrofitApi
                if (api != null) {
                    val calls = apiCalls
                    if (calls != null) {
                        // The path wraps the language code in slashes (for a code of en this is
                        // "/en/"); the return skips the repository fallback entirely.
                        calls.makeRetrofitDictionaryApiCall(api, "/${sourceLanguage.languageCode}/", word, TranslatorCallback(word))
                        return
                    }
                }

                // Kill tasks
                inProgressTask?.apply {
                    this.listener = null
                    if (this.status == CallStatus.RUNNING) {
                        this.cancel()
                    }
                }

                val task = TranslatorRepository(this, 0)
                // The searched word becomes the second argument of setDictionaryResult, which uses
                // it as the word stored in history.
                task.listener = { result -> setDictionaryResult(result, word) }
                if (task.status == CallStatus.RUNNING) {
                    task.cancel()
                }
                task.execute("/${sourceLanguage.languageCode}/", word)
                inProgressTask = task
            } else {
                showMessage(getString(R.string.no_internet_error))
            }
        } else {
            showMessage(getString(R.string.dictionary_empty_message))
        }
    }

    /**
     * An empty result shows the no-result message only when the second argument equals noResult,
     * and the generic error otherwise; a non-empty result is converted, rendered, saved and resets
     * the favourite state to 0.
     */
    private fun setDictionaryResult(words: String, type: String) {
        try {
            if (words.isEmpty()) {
                currentText = ""

                if (type == "noResult") {
                    showMessage(getString(R.string.no_result_found))
                } else {
                    showMessage(getString(R.string.common_error_message))
                }

            } else {
                // Ads
                if (admobInterstitial.isShowingAd) {
                    admobInterstitial.preload(
                        this, DictionaryAdUnit()
                    )
                }

                Log.d("myTestingCode", words)

                // Plain text is tried with HtmlCompat, then with the framework Html parser, and
                // finally falls back to the raw HTML string, so a non-empty result always sets
                // currentText; for example, <b>run</b> becomes run.
                currentText = try {
                    HtmlCompat.fromHtml(words, 0).toString()
                } catch (e: Exception) {
                    try {
                        Html.fromHtml(words, 0).toString()
                    } catch (ignore: Exception) {
                        words
                    }
                }

                showHtmlResult(words)
                // History stores the searched word, the plain text and the raw HTML together; a
                // DAO failure is logged inside addToHistory and does not stop the favourite reset.
                addToHistory(type, currentText, words)
                setFavouriteState(0)
            }
        } catch (e: Exception) {
            WorkLogger.logError("setDictionaryResultTAG", e)
        }

        // Placed outside the try, so the dialog closes even when rendering or saving throws.
        loadingDialog?.dismiss()
    }

    private fun addToHistory(word: String, textOnly: String, html: String) {
        try {
            // Insert errors are only logged, so a failed save does not affect the result already
            // on screen.
            dataManager().dictionaryDao().insert(
                DictionaryItem(0, word, textOnly, html, 0, 0, 0, sourceLanguage)
            )
        } catch (e: Exception) {
            WorkLogger.logError("addToHistory", e)
        }
    }

    /**
     * The toast is shown before the DAO call, so it appears even if the update then throws; the
     * update is given the plain text, not the searched word.
     */
    private fun changeFavourite(favorite: Int, textOnly: String) {
        if (favorite == 0) {
            showMessage(getString(R.string.remove_from_favorite))
        } else {
            showMessage(getString(R.string.add_to_favorite))
        }

        dataManager().dictionaryDao().update(1, favorite, textOnly)
    }

    /**
     * Any state other than 0 shows the filled icon, though the callers only pass 0 or 1.
     */
    private fun setFavouriteState(state: Int) {
        favouriteStatus = state

        if (favouriteStatus == 0) {
            binding.content.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.content.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    private fun initWebView() {
        try {
            // Reads the theme's searchBgColor; getColor returns 0 when the attribute is not set,
            // and the TypedArray is recycled right after reading.
            val array = theme.obtainStyledAttributes(
                intArrayOf(
                    R.attr.searchBgColor
                )
            )

            val backgroundColor = array.getColor(0, 0)
            array.recycle()

            binding.content.webView.setBackgroundColor(backgroundColor)
            
        } catch (e: Exception) {
            WorkLogger.logError("initWebView", e)
        }
    }

    private fun showInterstitialHomeExit() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // Counting rule: once the count reaches the total, it resets to 1 and an ad is
            // requested; otherwise it grows by one. With a total of 3 and a count of 1, the first
            // two calls only count up (to 2, then 3), and the third requests the ad.
            if (AdCounters.adHomeInterstitialCount >= AdCounters.adHomeInterstitialTotal) {
                AdCounters.adHomeInterstitialCount = 1
                admobInterstitial.showAd(
                    this, getString(R.string.admob_inter_home_id),
                    AdCounters.adTypeInterstitialHome, dataManager().settings().isPremium(),
                    dataManager().network().isOnline()
                ) { _ ->
                }
            } else {
                AdCounters.adHomeInterstitialCount += 1
            }
        } catch (error: Exception) {
            // Nothing
        }
    }

    private fun showInterstitialTranslation() {
        try {
            // Returns before touching the counter, so a call while an interstitial is already
            // visible does not count toward the next one.
            if (admobInterstitial.isShowingAd) {
                return
            }

            Log.d("AdsInformation", "Call Inter translation")
            // Same counting rule as the home exit ad, but with the translation counters, which are
            // held on AdCounters rather than on this instance.
            if (AdCounters.adTranslationInterstitialCount >= AdCounters.adTranslationInterstitialTotal) {
                AdCounters.adTranslationInterstitialCount = 1
                admobInterstitial.showAd(
                    this, getString(R.string.admob_inter_translation_id),
                    AdCounters.adTypeInterstitialTranslation, dataManager().settings().isPremium(),
                    dataManager().network().isOnline()
                ) { _ ->
                    // Don't do anything
                }
            } else {
                AdCounters.adTranslationInterstitialCount += 1
            }
        } catch (error: Exception) {
            // nothing
        }
    }

    private fun showHtmlResult(rawHtmlData: String) {
        // Theme mode 0 wraps the entry in a page with white text, 1 wraps it with black text, and
        // any other value loads the HTML unwrapped; an empty input still yields the wrapper page,
        // which is how clearResult blanks the view.
        val thatData: String = when (dataManager().settings().themeMode()) {
            0 -> {
                """
                <html>
                <head>
                    <style>
                        body {
                            color: white;
                        }
                        center b {
                            color: white;
                        }
                    </style>
                </head>
                <body>
                $rawHtmlData
                </body>
                </html>
            """.trimIndent()
            }

            1 -> {
                """
                <html>
                <head>
                    <style>
                        body {
                            color: black;
                        }
                        center b {
                            color: black;
                        }
                    </style>
                </head>
                <body>
                $rawHtmlData
                </body>
                </html>
            """.trimIndent()
            }

            else -> {
                rawHtmlData
            }
        }

        // The binding access is guarded, and if it throws, the error is logged and nothing is
        // loaded.
        val webView = try {
            binding.content.webView
        } catch (e: Exception) {
            WorkLogger.logError("loadWebDataTAG", e)
            return
        }

        try {
            // If the load throws, the WebView is switched to a software layer and the load is
            // tried once more. A second failure is ignored, and the previous content stays on
            // screen.
            webView.loadDataWithBaseURL(null, thatData, "text/html", "UTF-8", null)
        } catch (e: Exception) {
            try {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                webView.loadDataWithBaseURL(null, thatData, "text/html", "UTF-8", null)

            } catch (ignore: Exception) {
                // Nothing
            }
        }
    }

    /**
     * Resetting currentText makes every action button report its empty-text message; the WebView
     * is blanked and the favourite icon returns to the outline.
     */
    private fun clearResult() {
        try {
            currentText = ""
            showHtmlResult("")
            binding.content.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } catch (e: Exception) {
            WorkLogger.logError("setEmptyData", e)
        }
    }

    /**
     * Passes both Retrofit outcomes to setDictionaryResult along with the searched word; a failure
     * arrives as an empty result, which shows the generic error unless the word is noResult.
     */
    inner class TranslatorCallback(private val wordToSearch: String) : RetrofitStringResultListener {

        override fun onFailure() {
            setDictionaryResult("", wordToSearch)
        }

        override fun onSuccess(result: String) {
            setDictionaryResult(result, wordToSearch)
        }
    }
}
