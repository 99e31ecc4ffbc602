/*
 * Looks up a word by sending a chat-completion prompt, shows the returned HTML in a WebView, and
 * keeps a plain-text copy in resultText for the translate, favourite, copy, share and speak
 * buttons. A search starts from the keyboard's search action or a tap on the field's right-hand
 * icon. performSearch checks the input, the network and the unlock or coin state, then sends the
 * request. The callback passes the reply to setDictionaryResult, which formats it, loads it and
 * saves a history entry of dictionary type 2. The chosen language is kept in shared preferences
 * under "dictionary_language_code". Back presses first remove a visible banner, then leave the
 * screen through backToMainOrExit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary

import com.bumptech.glide.H
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.*
import di.*
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import admob.AdmobBannerManager
import base.BaseActivity
import com.bumptech.glide.d_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.WordDefinitionParser
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatMessage
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryFavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary.DictionaryHistoryActivity
import helpers.AdsHelper
import common.LoadingDialog
import databinding.ActivityAiDictionaryBinding
import extensions.onClick
import formatting.formatDictionaryHtml
import images.loadFlag
import languages.DictionaryLanguageProvider
import rewarded.AdmobRewardedManager
import utils.createRetrofitApi
import utils.logAnalyticsEvent
import utils.logException

/**
 * Screen bound to activity_ai_dictionary. The selected language, result text, favourite state and
 * banner/exit flags below are shared by the click handlers, the search callback and the back-press
 * logic.
 */
class AiDictionaryActivity() : BaseActivity<ActivityAiDictionaryBinding>(R.layout.activity_ai_dictionary) {

    private val dpDicLanguages by lazy {
        DictionaryLanguageProvider()
    }
    /**
     * Resolved from the stored language code in onCreate and after the language picker returns. It
     * stays null if no language matches, and then speaking and saving history are skipped.
     */
    private var selectedLanguage: LanguageItem? = null
    private var retrofitApi: RetrofitApiInterface? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * 0 means the outline heart is shown and 1 the filled heart. Only updateFavouriteIcon writes
     * it, and the favourite button reads it to decide which way to toggle.
     */
    private var favouriteState = 0
    /**
     * Set true by the banner load callback and cleared when onBackPressed removes the banner.
     */
    private var isBannerShown = false
    /**
     * Guards onBackPressed against running twice. It is reset after the banner is removed but not
     * after backToMainOrExit, so later presses are ignored once exiting has begun.
     */
    private var isExiting = false

    private val admobRewarded by lazy { AdmobRewardedManager() }
    private val bannerAds by lazy { AdmobBannerManager() }
    private val exitLiveData = EventLiveData()
    /**
     * Plain-text form of the current result. An empty string means there is no result, and every
     * result button checks it first.
     */
    private var resultText = ""
    /**
     * Overwritten by the "app_feature_open" intent extra. The values "from_splash" and
     * "from_shortcut" make backToMainOrExit open MainActivityAB instead of simply going back.
     */
    private var openFeature: String = "from_home"

    private val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // Any other result code, such as the user backing out of the picker, leaves the
                // current language untouched.
                if (result.resultCode == RESULT_OK) {
                    // The language list hands back the chosen code; it is stored for this screen first.
                    result.data?.getStringExtra("translation_language_selection")?.let { code ->
                        appComponent.preferences.sharedPreferences.edit().putString("dictionary_language_code", code).apply()
                    }
                    // Reads the code back from preferences rather than from the intent, so a
                    // result without the extra still uses the previously saved code, or "en" if
                    // none is saved.
                    val languageCode = appComponent.preferences.sharedPreferences
                        .getString("dictionary_language_code", "en") ?: "en"
                    // If the lookup yields null, the label and flag keep their old values while
                    // selectedLanguage becomes null.
                    selectedLanguage = dpDicLanguages.getLanguageByCode(languageCode)
                    selectedLanguage?.let {
                        binding.languageLayout.btnLanguage.text = it.languageShortName
                        loadFlag(
                            binding.languageLayout.ivFlag,
                            it.countryFlag
                        )
                    }
                }
            } catch (e: Exception) {
                showResultMessage(R.string.error_message)
                logException("languageLauncherTAG", e)
            }
        }

    private val secondaryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateCoinsText(appComponent.preferences.getCoins())
        }
    /**
     * On return from the history or favourite screen, the heart resets to outline and
     * favouriteState to 0, because the shown entry may have changed there.
     */
    private val menuLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateFavouriteIcon(0)
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // Setting OnClick Listeners
        binding.toolbarLayout.btnBack.onClick(this::onBackPressed)
        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_ai_dictionary)
        binding.languageLayout.btnLanguage.onClick {
            try {
                val intent = Intent(this, LanguageActivity::class.java)
                intent.putExtra(
                    "translation_language_selection", appComponent.preferences.sharedPreferences
                        .getString("dictionary_language_code", "en") ?: "en"
                )
                languageLauncher.launch(intent)
            } catch (e: Exception) {
                showResultMessage(R.string.error_message)
                logException("onOutputLanguageClickTAG", e)
            }
        }
        // Only the IME search action triggers a lookup. Returning false for other actions lets the
        // field handle them normally.
        binding.searchLayout.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(v.text.toString())
                true
            } else false
        }
        binding.searchLayout.etSearch.setOnTouchListener { _, event ->
            val DRAWABLE_RIGHT = 2
            if (event.action == MotionEvent.ACTION_UP) {
                val rightDrawable = binding.searchLayout.etSearch.compoundDrawables[DRAWABLE_RIGHT]
                if (
                    rightDrawable != null &&
                    event.x >= (binding.searchLayout.etSearch.width - rightDrawable.bounds.width())
                ) {
                    performSearch(binding.searchLayout.etSearch.text.toString())
                    // Only this tap path empties the field after searching; the keyboard search
                    // path keeps the typed word.
                    binding.searchLayout.etSearch.setText(getString(R.string.empty_string))
                    return@setOnTouchListener true
                }
            }
            false
        }
        binding.resultLayout.btnTranslate.onClick {
            // The check passes whenever resultText has at least one character. Feature type 5 and
            // the text are handed to the translation screen.
            if (resultText.isNotEmpty() || !resultText.isBlank()) {
                if (appComponent.networkHelper.isNetworkAvailable()) {
                    val intent = Intent(this, CommonTranslationActivity::class.java)
                    intent.putExtra(
                        "translation_feature_type",
                        5
                    )
                    intent.putExtra(
                        "text_for_translation", resultText
                    )
                    launchWithTransition(intent)
                } else {
                    showResultError(getString(R.string.no_internet_error))
                }
            } else {
                showResultError(getString(R.string.translating_empty_message))
            }
        }
        // Toggles between adding and removing. The icon and favouriteState change first, then the
        // stored status is updated for the same text.
        binding.resultLayout.btnFavourite.onClick {
            if (resultText.isNotEmpty() || !resultText.isBlank()) {
                if (favouriteState == 0) {
                    updateFavouriteIcon(1)
                    updateFavourite(1, resultText)
                } else {
                    updateFavouriteIcon(0)
                    updateFavourite(0, resultText)
                }
            } else {
                showResultError(getString(R.string.favourite_dictionary_text_error))
            }
        }
        binding.resultLayout.btnClear.onClick { clearResult() }
        binding.resultLayout.btnCopy.onClick {
            if (resultText.isNotEmpty() || !resultText.isBlank()) {
                try {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = (ClipData.newPlainText("simple text", resultText))
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
                showResultError(getString(R.string.text_copied_to_clipboard))
            } else {
                showResultError(getString(R.string.copy_dictionary_text_error))
            }
        }
        binding.resultLayout.btnShare.onClick {
            if (resultText.isNotEmpty() || !resultText.isBlank()) {
                // Passes the activity and the plain result text.
                d_2.H(this, resultText)
            } else {
                showResultError(getString(R.string.share_dictionary_text_error))
            }
        }
        binding.resultLayout.btnSpeak.onClick {
            if (resultText.isNotEmpty() || !resultText.isBlank()) {
                // Speech needs a resolved language whose soundSupported flag is exactly 1;
                // otherwise the "not supported" message is shown.
                if ((selectedLanguage != null) && (selectedLanguage!!.soundSupported == 1)) {
                    val languageCode = selectedLanguage?.languageCode ?: "en"
                    speakText(resultText, languageCode)
                } else {
                    showResultMessage(R.string.language_is_not_supported)
                }
            } else {
                showResultError(getString(R.string.sound_dictionary_text_error))
            }
        }

        // With a positive coin balance the button does nothing; only an empty balance sends the
        // user to the premium screen.
        binding.toolbarLayout.btnRewardAd.onClick {
            if (appComponent.preferences.getCoins() > 0) {
                return@onClick
            }
            launchWithTransition(Intent(this, ActivityPremiumYearlyNew::class.java))
        }


        binding.premiumLayout.btnGetNow.onClick {
            launchWithTransition(Intent(this, ActivityPremiumYearlyNew::class.java))

        }


        // Loader or Ads Case
        loadingDialog =
            LoadingDialog(this, getString(R.string.processing_your_request), false)
        LoadingDialog(this, getString(R.string.loading_advertisement), false)

        selectedLanguage = dpDicLanguages.getLanguageByCode(
            appComponent.preferences.sharedPreferences
                .getString("dictionary_language_code", "en") ?: "en"
        )
        selectedLanguage?.let {
            binding.languageLayout.btnLanguage.text = it.languageShortName
            loadFlag(binding.languageLayout.ivFlag, it.countryFlag)
        }
        // An unlocked feature hides the coin counter and reward button and marks coins as not
        // empty. Otherwise the count is shown and the empty flag is true at zero or below.
        if (appComponent.preferences.isFeatureUnlocked(FeatureStatus.AI_DICTIONARY)) {
            binding.toolbarLayout.tvCoins.visibility = View.GONE
            binding.toolbarLayout.btnRewardAd.visibility = View.GONE
            binding.setIsCoinsEmpty(false)
        } else {
            binding.toolbarLayout.tvCoins.visibility = View.VISIBLE
            binding.toolbarLayout.btnRewardAd.visibility = View.VISIBLE
            binding.toolbarLayout.tvCoins.text = appComponent.preferences.getCoins().toString()
            binding.setIsCoinsEmpty(appComponent.preferences.getCoins() <= 0)
        }

        if (activityContext != null) {
            retrofitApi = createRetrofitApi()
        }

        try {
            // The web view background takes the theme's searchBgColor, defaulting to 0 if it is
            // missing. The TypedArray must be recycled after reading.
            val attributeArray = theme
                .obtainStyledAttributes(intArrayOf(R.attr.searchBgColor))
            val textSecondaryColor = attributeArray.getColor(0, 0)
            attributeArray.recycle()
            binding.resultLayout.webView.setBackgroundColor(textSecondaryColor)
        } catch (e: Exception) {
            logException("initWebView", e)
        }
        try {
            val extras = intent.extras
            if (extras != null) {
                openFeature = extras.getString("app_feature_open")
                    ?: "from_home"
            }
        } catch (e: Exception) {
            logException("fetchingValuesFromIntent", e)
        }
        // A true event exits the same way a back press without a banner does.
        exitLiveData.observe(this) {
            if (it) {
                backToMainOrExit()
            }
        }
        // The callback runs only when a banner was placed, so isBannerShown is true only while a
        // banner is actually on screen.
        bannerAds.loadBanner(
            this,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            AdsHelper.bannerAdSetting,
            appComponent.preferences.getIsPurchased(),
            appComponent.networkHelper.isNetworkAvailable(),
            BannerType.TOP
        ) {
            // isBannerShown makes the first back press remove the banner instead of leaving the
            // screen.
            // The banner manager has put the banner into adsBannerPlaceHolder by now.
            binding.adsBannerPlaceHolder.visibility = View.VISIBLE
            isBannerShown = true
        }
        logAnalyticsEvent("ai_dictionary_screen")
    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dictionary, menu)
        AdsHelper.setupMenuIcons(this, menu)
        return true
    }

    /**
     * History and favourites both open with dictionary_type 2, the same type used when inserting
     * history and updating favourites here. The current result is cleared right after launching.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_history -> {
                try {
                    val intent = Intent(this, DictionaryHistoryActivity::class.java)
                    intent.putExtra(
                        "dictionary_type",
                        2
                    )
                    menuLauncher.launch(intent)
                    clearResult()
                } catch (e: Exception) {
                    logException("onOptionsItemSelected", e)
                }
                true
            }
            R.id.menu_favorite -> {
                try {
                    val intent = Intent(this, DictionaryFavoriteActivity::class.java)
                    intent.putExtra(
                        "dictionary_type",
                        2
                    )
                    menuLauncher.launch(intent)
                    clearResult()
                } catch (e: Exception) {
                    logException("onOptionsItemSelected", e)
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Pauses the web view and the banner together. Any failure is logged so that super.onPause
     * still runs.
     */
    override fun onPause() {
        try {
            binding.resultLayout.webView.onPause()
            bannerAds.pause()
        } catch (e: Exception) {
            logException("onDestroyTAG", e)
        }
        super.onPause()
    }

    /**
     * The banner is destroyed outside the try, then the web view inside it, before the superclass
     * teardown.
     */
    override fun onDestroy() {
        bannerAds.destroy()
        try {
            binding.resultLayout.webView.destroy()
        } catch (e: Exception) {
            logException("onDestroyTAG", e)
        }
        super.onDestroy()
    }

    override fun onResume() {
        try {
            bannerAds.resume()
            binding.resultLayout.webView.onResume()
        } catch (e: Exception) {
            logException("onDestroyTAG", e)
        }
        super.onResume()
    }

    @Suppress("SameParameterValue")
    private fun setDictionaryResult(html: String, word: String) {
        try {
            if (html.isEmpty()) {
                val currentCoins: Long = appComponent.preferences
                    .getCoins() + 1
                appComponent.preferences.setCoins(currentCoins)
                updateCoinsText(currentCoins)
                resultText = ""
                if (word == "noResult") {
                    showResultError(getString(R.string.no_result_found))
                } else {
                    showResultError(getString(R.string.common_error_message))
                }
            } else {
                Log.d("myTestingCode", html)
                // Formatting depends on the dark-theme flag. The formatted HTML, not the raw
                // reply, is what gets loaded and stored.
                val htmlFormat = formatDictionaryHtml(appComponent.preferences.isDarkTheme, html)
                // Tries HtmlCompat first, then the platform Html parser. If both throw, the
                // formatted HTML itself becomes the text.
                val txt = try {
                    HtmlCompat.fromHtml(htmlFormat, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } catch (e: Exception) {
                    try {
                        Html.fromHtml(htmlFormat, Html.FROM_HTML_MODE_LEGACY).toString()
                    } catch (e1: Exception) {
                        htmlFormat
                    }
                }
                // Strips that literal CSS rule if it appears in the converted text, then trims
                // surrounding whitespace.
                resultText = txt.replace(
                    "body { color: white; }",
                    ""
                ).trim()
                // The parsed fields are only written to the log; the displayed and saved data come
                // from htmlFormat and resultText.
                val responseDictionary = WordDefinitionParser(htmlFormat)

                responseDictionary.parse().let { responseDictionaryItem ->
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult   Word : ${responseDictionaryItem.word}",
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult   Origin : ${responseDictionaryItem.origin}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult  Example : ${responseDictionaryItem.examples}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult Meaning : ${responseDictionaryItem.meaning}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult Antonyms : ${responseDictionaryItem.antonyms}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult Definition : ${responseDictionaryItem.definition}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult Phonetic : ${responseDictionaryItem.phonetic}"
                    )
                    Log.d(
                        "WordParserTAG",
                        "setDictionaryResult Synonyms : ${responseDictionaryItem.synonyms}"
                    )
                }
                loadWebData(htmlFormat)
                Log.d("myTestingCode", resultText)
                try {
                    if (selectedLanguage != null) {
                        // History is saved only with a known language. dictionaryHtml receives the
                        // plain text and dictionaryTextHtml the formatted HTML, as the field names
                        // stand.
                        appComponent.dictionaryViewModel.insert(
                            DictionaryItem(
                                dictionaryWord = word,
                                dictionaryHtml = resultText,
                                dictionaryTextHtml = htmlFormat,
                                dictionaryType = 2,
                                languageItem = (selectedLanguage)!!
                            )
                        )
                    }
                } catch (e: Exception) {
                    logException("addToHistory", e)
                }
                // A fresh result always starts as not favourited.
                updateFavouriteIcon(0)
            }
        } catch (e: Exception) {
            logException("setDictionaryResultTAG", e)
        }
        loadingDialog?.dismiss()
    }

    @Suppress("SameParameterValue")
    private fun updateFavourite(status: Int, word: String) {
        if (status == 0) {
            showResultError(getString(R.string.remove_from_favorite))
        } else {
            showResultError(getString(R.string.add_to_favorite))
        }
        appComponent.dictionaryViewModel.updateFavouriteStatus(
            2, status, word
        )
    }

    @SuppressLint("NonConstantResourceId")
    private fun updateFavouriteIcon(status: Int) {
        favouriteState = status
        if (status == 0) {
            binding.resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    /**
     * Frequency cap for the home interstitial. With threshold 3 and counter at 3, this call shows
     * the ad and resets the counter to 1, and the next two calls only raise it back to 3.
     * Exceptions are swallowed so that exiting continues.
     */
    private fun showHomeInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            if (AdsHelper.interCounter >= AdsHelper.interThreshold) {
                AdsHelper.interCounter = 1
                appComponent.interstitialManager.showInterstitial(InterAdKey.HOME, null)
            } else {
                AdsHelper.interCounter++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads HTML with no base URL as UTF-8 text/html; an empty string blanks the view. If loading
     * throws, it retries once after switching to a software layer, and a second failure is
     * ignored.
     */
    private fun loadWebData(html: String) {
        val web = try {
            binding.resultLayout.webView
        } catch (e: Exception) {
            logException("loadWebDataTAG", e)
            return
        }
        try {
            web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } catch (e: Exception) {
            try {
                web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            } catch (e1: Exception) {
            }
        }
    }

    /**
     * Every exit counts toward the interstitial cap. Launches from splash or a shortcut start
     * MainActivityAB and finish, so a main screen exists behind; other launches use the default
     * back behaviour.
     */
    private fun backToMainOrExit() {
        showHomeInterstitial()
        if (openFeature == "from_splash" || openFeature == "from_shortcut") {
            launchWithTransition(
                Intent(
                    this@AiDictionaryActivity,
                    MainActivityAB::class.java
                )
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            if (!isExiting) {
                isExiting = true
                if (isBannerShown) {
                    try {
                        bannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logException("destroyRemoveBanner", e)
                    }
                    isBannerShown = false
                    isExiting = false
                } else {
                    backToMainOrExit()
                }
            }
        } catch (e: Exception) {
            isExiting = false
        }
    }

    /**
     * Every screen opened from here uses the same slide enter and exit animations.
     */
    private fun launchWithTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    /**
     * Blank or null input, a missing network and an empty coin balance each stop before the loader
     * is shown. Otherwise the result is cleared and a prompt in the selected language is sent.
     */
    private fun performSearch(word: String?) {
        Log.d("AiDictionaryActivityTAG", "onDictionarySearchPerform: $word")
        if (word != null && word.isNotBlank()) {
            if (appComponent.networkHelper.isNetworkAvailable()) {
                // While the feature is locked, a search sets the coin balance to 0, so a balance
                // of 5 becomes 0. With no coins, the premium screen opens and the search ends.
                if (!appComponent.preferences.isFeatureUnlocked(
                        FeatureStatus.AI_DICTIONARY
                    )
                ) {
                    if (appComponent.preferences.getCoins() > 0) {
                        appComponent.preferences.setCoins(0)
                        updateCoinsText(appComponent.preferences.getCoins())
                    } else {
                        launchWithTransition(
                            Intent(
                                this@AiDictionaryActivity,
                                ActivityPremiumYearlyNew::class.java
                            )
                        )
                        return
                    }
                }
                loadingDialog?.show()
                clearResult()

                val languageName = selectedLanguage?.languageShortName ?: "English"
                // The prompt names the word and the language's short name, defaulting to
                // "English", and asks for a <body></body> reply that formatDictionaryHtml then
                // processes.
                val prompt = "Give me word, phonetic, origin, definition, 3 examples, synonyms, antonyms, and meaning of word $word. Result should be in $languageName language and in model class format like <body></body>"

                val message = listOf(ChatMessage(role = "user", content = prompt))
                val gptClient = appComponent.openApiClient

                // Only the first choice's content is used. An exception goes through the
                // empty-result path, which refunds a coin and shows the error.
                OpenApiClient.getChatCompletion(gptClient, message) { response, exception ->
                    if (exception == null) {
                        if (response != null) {
                            val responseText = response.choices[0].message.content
                            setDictionaryResult(responseText, word)
                        }
                    } else {
                        Log.e("ChatGPTTAG", "getChatCompletion: ${exception.message}")
                        setDictionaryResult("", word)
                    }
                }
            } else {
                showResultError(getString(R.string.no_internet_error))
            }
        } else {
            showResultError(getString(R.string.dictionary_empty_message))
        }
    }

    /**
     * Empties resultText and the web view and shows the outline heart. Because resultText is
     * empty, the result buttons show their empty-result messages until the next search.
     */
    private fun clearResult() {
        try {
            resultText = ""
            loadWebData("")
            binding.resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } catch (e: Exception) {
            logException("setEmptyData", e)
        }
    }


    /**
     * The label shows the coins argument, but the empty flag is recomputed from the stored
     * balance.
     */
    private fun updateCoinsText(coins: Long) {
        try {
            binding.apply {
                toolbarLayout.tvCoins.text = coins.toString()
                setIsCoinsEmpty(appComponent.preferences.getCoins() <= 0)
            }

        } catch (e: Exception) {
            logException("initValues", e)
        }
    }
}
