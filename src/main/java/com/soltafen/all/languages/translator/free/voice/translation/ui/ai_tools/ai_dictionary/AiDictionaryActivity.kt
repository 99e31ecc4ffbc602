/*
 * Runs an AI dictionary screen: a word is sent as a chat prompt asking for an HTML entry in the
 * selected language, and the reply is shown in a web view and kept as plain text in currentText.
 * The copy, share, speech, translation and favourite buttons all work from currentText. While the
 * feature is locked, points stored in shared preferences gate requests: a request with points left
 * takes one, an empty result adds one, and a rewarded ad adds three. Entries opened from history
 * or favourites come back through dictionaryLauncher and pass through handleResult with
 * saveToHistory off, so they are not inserted again. Back navigation goes through onBackPressed
 * and navigateBack, which may show an interstitial and returns to MainActivity when the screen was
 * opened from splash or a shortcut.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_dictionary

import ads.AdBannerManager
import ads.InterstitialAdManager
import ads.RewardedAdManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.work.z_2
import base.AiBaseActivity
import clicks.setOnClick
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.a_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatMessage
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.common_translation.CommonTranslationActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary.DictionaryFavoriteActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.dictionary.DictionaryHistoryActivity
import databinding.ActivityAiDictionaryBinding
import flags.loadFlag
import gestures.TouchListener
import input.EditorActionListener
import languages.LanguageRepository
import loading.LoadingDialog
import network.RetrofitClient
import utils.MenuUtils
import utils.shareText

class AiDictionaryActivity : AiBaseActivity<ActivityAiDictionaryBinding>(R.layout.activity_ai_dictionary) {
    private var apiService: RetrofitApiInterface? = null

    /**
     * Shown by sendChatRequest before the request is sent and dismissed at the end of every
     * handleResult call, on both the empty and the non-empty path.
     */
    private var processingDialog: LoadingDialog? = null
    private var adLoadingDialog: LoadingDialog? = null

    /**
     * 0 means not marked as favourite and shows the outline icon; any other value shows the filled
     * icon. It is reset to 0 after each new result and after each entry reopened from history or
     * favourites.
     */
    private var favouriteState: Int = DEFAULT_INDEX

    /**
     * Set by the loadBanner callback. While true, the next back press only removes the banner
     * instead of leaving the screen.
     */
    private var bannerLoaded = false
    /**
     * Guards onBackPressed so that only one press does work until it is reset; it is also set by
     * resultLauncher before navigateBack.
     */
    private var backPressHandled = false
    /**
     * Stays true except during the handleResult call made from dictionaryLauncher, so reopened
     * entries are not inserted into history a second time.
     */
    private var saveToHistory = true

    /**
     * Stays null when the stored code has no match. In that case speech reports the language as
     * unsupported, history insertion is skipped and the prompt falls back to English.
     */
    private var selectedLanguage: LanguageItem? = null
    private val dpDicLanguages: LanguageRepository by lazy { LanguageRepository() }

    private val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                if (result.resultCode == RESULT_OK) {
                    try {
                        val data = result.data
                        if (data != null) {
                            // The code from the picker wins; if it is missing, the stored
                            // dictionary language is used, and "en" is the last fallback.
                            val selectedLanguageCode = data.getStringExtra("language_code")
                                ?: checklistViewModel().preferences().sharedPreferences
                                    .getString("dictionary_language_code", "en") ?: "en"
                            val selectedLanguageItem =
                                dpDicLanguages.getLanguageByCode(selectedLanguageCode)
                            // An unknown code leaves the button text, the flag, the stored
                            // preference and selectedLanguage unchanged.
                            if (selectedLanguageItem != null) {
                                binding().languageLayout.btnLanguage.text =
                                    selectedLanguageItem.languageShortName
                                val mImage: ImageView = binding().languageLayout.ivFlag
                                loadFlag(mImage, selectedLanguageItem.countryFlag)

                                checklistViewModel().preferences().sharedPreferences.edit()
                                    .putString("dictionary_language_code", selectedLanguageCode)
                                    .apply()
                                selectedLanguage = selectedLanguageItem
                            }
                        }
                    } catch (e: Exception) {
                        z_2.k("onLanguageClickTAG", e)
                    }
                }
            }
        }

    /**
     * When a launched screen returns RESULT_OK with data, this screen leaves at once instead of
     * showing results.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Set before navigateBack so that a back press arriving during the exit is
                        // ignored by onBackPressed.
                        backPressHandled = true
                        navigateBack()
                    }
                }
            }
        }

    /**
     * Receives an entry chosen in the history or favourites screen and shows it without a new AI
     * request or any change to points.
     */
    private val dictionaryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val selectedDictionaryText = data.getStringExtra("dictionary_text")
                        val selectedDictionaryDefinition =
                            data.getStringExtra("dictionary_definition")
                        val selectedLanguageCode = data.getStringExtra("language_code")
                            ?: "en"

                        // The reopened entry starts as not marked, so the favourite button will
                        // mark it on its first press.
                        setFavouriteState(0)
                        // handleResult runs synchronously, so turning the flag off around this one
                        // call is enough to skip the history insert for this entry only.
                        saveToHistory = false
                        handleResult(
                            selectedDictionaryDefinition ?: "",
                            selectedDictionaryText ?: ""
                        )
                        saveToHistory = true

                        // Unlike languageLauncher, this falls straight back to "en" rather than to
                        // the stored preference. The stored preference is only updated when the
                        // code resolves to a known language.
                        val selectedLanguageItem =
                            dpDicLanguages.getLanguageByCode(selectedLanguageCode)
                        if (selectedLanguageItem != null) {
                            binding().languageLayout.btnLanguage.text =
                                selectedLanguageItem.languageShortName
                            val mImage: ImageView = binding().languageLayout.ivFlag
                            loadFlag(mImage, selectedLanguageItem.countryFlag)

                            checklistViewModel().preferences().sharedPreferences.edit()
                                .putString("dictionary_language_code", selectedLanguageCode)
                                .apply()

                            selectedLanguage = selectedLanguageItem
                        }
                    }
                }
            }
        }

    /**
     * Plain text of the last shown result, or "" when nothing is shown. clearData and an empty
     * result both reset it.
     */
    private var currentText = ""

    /**
     * Read from the "app_feature_open" extra. navigateBack checks it for "from_splash" and
     * "from_shortcut" to decide where to go.
     */
    private var featureSource = "from_home"

    private val admobRewarded: RewardedAdManager by lazy { RewardedAdManager() }
    private val admobInterstitial: InterstitialAdManager by lazy { InterstitialAdManager() }

    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }

    /**
     * Each emission of true leaves the screen through navigateBack, including the interstitial
     * check.
     */
    private val translationLiveData: EventLiveData = EventLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding().toolbarLayout.toolbar)

        // This routes through onBackPressed, so the toolbar button follows the same banner-first
        // rule as the system back button.
        binding().toolbarLayout.btnBack.setOnClick {
            onBackPressed()
        }

        binding().toolbarLayout.tvTitle.text = getString(R.string.tool_title_ai_dictionary)

        // Passes the currently stored code so the picker knows the current selection. The choice
        // comes back in languageLauncher.
        binding().languageLayout.btnLanguage.setOnClick {
            try {
                val languageActivity =
                    Intent(this@AiDictionaryActivity, LanguageActivity::class.java)
                languageActivity.putExtra(
                    "translation_language_selection",
                    checklistViewModel().preferences().sharedPreferences
                        .getString("dictionary_language_code", "en") ?: "en"
                )
                languageLauncher.launch(languageActivity)
            } catch (e: Exception) {
                showMessageRes(R.string.error_message)
                z_2.k("onOutputLanguageClickTAG", e)
            }
        }

        binding().inputLayout.etInput.setOnEditorActionListener(
            EditorActionListener(
                this,
                binding().inputLayout.etInput,
                0
            )
        )

        binding().inputLayout.etInput.setOnTouchListener(TouchListener(1, binding().inputLayout.etInput, this@AiDictionaryActivity))

        binding().resultLayout.btnTranslate.setOnClick {
            if (currentText.isNotEmpty() || !currentText.isBlank()) {
                if (checklistViewModel().networkState().isConnected()) {
                    val translationIntent =
                        Intent(this, CommonTranslationActivity::class.java).apply {
                            // The result text is handed to the common translation screen; the user
                            // must have a connection before it is opened.
                            putExtra("translation_feature_type", 5)
                            putExtra("text_for_translation", currentText)
                        }
                    startActivity(translationIntent)
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                } else {
                    showMessage(getString(R.string.no_internet_error))
                }
            } else {
                showMessage(getString(R.string.translating_empty_message))
            }
        }

        binding().resultLayout.btnFavourite.setOnClick {
            if (currentText.isNotEmpty() || !currentText.isBlank()) {
                // The icon is updated before the view model call. Favourites are matched by the
                // plain result text and dictionary type 2.
                if (favouriteState == 0) {
                    setFavouriteState(1)
                    toggleFavourite(1, currentText)
                } else {
                    setFavouriteState(0)
                    toggleFavourite(0, currentText)
                }
            } else {
                showMessage(getString(R.string.favourite_dictionary_text_error))
            }
        }

        binding().resultLayout.btnClear.setOnClick {
            // This clears only the shown result and currentText; the input text and the selected
            // language are kept.
            clearData()
        }

        binding().resultLayout.btnCopy.setOnClick {
            if (currentText.isNotEmpty() || !currentText.isBlank()) {
                try {
                    val clipboard = getSystemService("clipboard") as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", currentText)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    z_2.k("copyClipboardData", e)
                }
                // This message is shown even when the clipboard write threw and was only logged.
                showMessage(getString(R.string.text_copied_to_clipboard))
            } else {
                showMessage(getString(R.string.copy_dictionary_text_error))
            }
        }

        binding().resultLayout.btnShare.setOnClick {
            if (currentText.isNotEmpty() || !currentText.isBlank()) {
                shareText(this, currentText)
            } else {
                showMessage(getString(R.string.share_dictionary_text_error))
            }
        }

        binding().resultLayout.btnSpeak.setOnClick {
            if (currentText.isNotEmpty() || !currentText.isBlank()) {
                // A null selectedLanguage fails this comparison, so the unsupported message is
                // shown.
                if (selectedLanguage?.soundSupported == 1) {
                    speak(currentText, selectedLanguage?.languageCode ?: "en")
                } else {
                    showMessageRes(R.string.language_is_not_supported)
                }
            } else {
                showMessage(getString(R.string.sound_dictionary_text_error))
            }
        }

        binding().toolbarLayout.btnRewardAd.setOnClick {
            // The dialog callback runs hideDialog, which handles the rewarded ad and adds three
            // points when a reward is granted.
            DialogHelper.show(
                this,
                getString(R.string.unlock_ai_dictionary),
                R.drawable.ic_reward1
            ) {
                hideDialog()
            }
        }

        processingDialog = LoadingDialog(this, getString(R.string.processing_your_request), false)
        adLoadingDialog = LoadingDialog(this, getString(R.string.loading_advertisement), false)

        val viewModel = checklistViewModel()

        // This restores the last saved dictionary language when the screen opens. If the code is
        // unknown, the button and flag keep their layout defaults.
        val defDicLanguageCode = checklistViewModel().preferences().sharedPreferences
            .getString("dictionary_language_code", "en") ?: "en"
        selectedLanguage = dpDicLanguages.getLanguageByCode(defDicLanguageCode)
        selectedLanguage?.let {
            binding().languageLayout.btnLanguage.text = it.languageShortName
            val mOutputLangImage: ImageView = binding().languageLayout.ivFlag
            loadFlag(mOutputLangImage, it.countryFlag)
        }

        val isFeatureUnlocked = viewModel.preferences().isFeatureUnlocked(FeatureStatus.AI_DICTIONARY)

        // Once the feature is unlocked, the points counter and the reward button are hidden, and
        // sendChatRequest no longer takes points.
        if (isFeatureUnlocked) {
            binding().toolbarLayout.tvPoints.visibility = View.GONE
            binding().toolbarLayout.btnRewardAd.visibility = View.GONE
        } else {
            binding().toolbarLayout.tvPoints.visibility = View.VISIBLE
            binding().toolbarLayout.btnRewardAd.visibility = View.VISIBLE
            binding().toolbarLayout.tvPoints.text = viewModel.preferences().points().toString()
        }

        if (apiHelper != null) {
            this.apiService = RetrofitClient.create()
        }

        try {
            // Reads searchBgColor from the current theme, or 0 if it is not set. The typed array
            // is recycled before the value is used.
            val array = theme.obtainStyledAttributes(intArrayOf(R.attr.searchBgColor))
            val searchBackground = array.getColor(0, 0)
            array.recycle()

            // Set background color
            binding().resultLayout.webView.setBackgroundColor(searchBackground)
        } catch (e: Exception) {
            z_2.k("initWebView", e)
        }

        try {
            val startActivity = intent
            val startBundle = startActivity.extras
            if (startBundle != null) {
                // A missing extra bundle or missing key leaves the default "from_home", which
                // makes navigateBack use the normal back behaviour.
                featureSource =
                    startBundle.getString("app_feature_open") ?: "from_home"
            }
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntent", e)
        }

        translationLiveData.observe(this) {
            if (it)
                navigateBack()
        }

        // Whether the banner is requested depends on the premium and network values read here, at
        // creation time. The callback records whether the banner loaded for onBackPressed.
        admobBannerAds.loadBanner(
            this,
            binding().adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            c_2.v,
            checklistViewModel().preferences().isPremiumUser(),
            checklistViewModel().networkState().isConnected(),
            BannerType.TOP
        ) { banner ->
            bannerLoaded = banner
        }
    }

    /**
     * Shows one dictionary result. result is the HTML body from the AI or from a stored entry, and
     * word is the looked-up word. An empty result adds a point, clears currentText and shows an
     * error. A non-empty result is rendered and converted to plain text, may be stored in history,
     * and resets the favourite icon. The processing dialog is dismissed on every path.
     */
    private fun handleResult(result: String, word: String) {
        try {
            if (result.isEmpty()) {
                val jsonSettings = checklistViewModel().preferences()
                val current = jsonSettings.points()

                // Example: if points() returns 2, the value 3 is written under
                // "ai_dictionary_points". sendChatRequest writes current - 1 under the same key
                // before the request.
                jsonSettings.sharedPreferences.edit()
                    .putLong("ai_dictionary_points", current + 1)
                    .apply()

                updatePoints(jsonSettings.points())

                currentText = ""

                // The word "noResult" selects the no-result message; any other word gets the
                // generic error message.
                if (word == "noResult") {
                    showMessage(getString(R.string.no_result_found))
                } else {
                    showMessage(getString(R.string.common_error_message))
                }
            } else {
                Log.d("myTestingCode", result)
                // The style markup from preferences is put before the reply. That combined HTML is
                // what the web view shows and what history stores.
                val resultHtml = checklistViewModel().preferences().htmlStyle() + result
                // The conversion is tried with HtmlCompat, then with the platform Html class, and
                // finally the raw HTML is kept as the text if both throw.
                val resultText = try {
                    HtmlCompat.fromHtml(resultHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
                } catch (e: Exception) {
                    try {
                        Html.fromHtml(resultHtml, Html.FROM_HTML_MODE_LEGACY).toString()
                    } catch (e: Exception) {
                        resultHtml
                    }
                }
                // This plain text is what copy, share, speech, translation and favourites use.
                // That exact style string is removed from it and the result is trimmed.
                currentText = resultText.replace("body { color: white; }", "").trim()

                loadWebData(resultHtml)

                try {
                    // History is written only for new lookups with a language selected. Type 2
                    // matches the dictionary_type extra and the updateFavorite call used elsewhere
                    // in this screen.
                    if (saveToHistory && selectedLanguage != null) {
                        checklistViewModel().dictionaryViewModel()
                            .insert(
                                DictionaryItem(
                                    0,
                                    word,
                                    currentText,
                                    resultHtml,
                                    0,
                                    0,
                                    2,
                                    selectedLanguage!!
                                )
                            )
                    }
                } catch (e: Exception) {
                    z_2.k("addToHistory", e)
                }

                // Every new result starts unmarked, even if the same word was marked as favourite
                // before.
                setFavouriteState(0)
            }
        } catch (e: Exception) {
            z_2.k("setDictionaryResultTAG", e)
        }

        processingDialog?.dismissDialog()
    }

    /**
     * Handles the rewarded ad through admobRewarded.hideLoading. It does nothing while the
     * activity is finishing or destroyed, and adds three points only when the callback reports
     * true.
     */
    private fun hideDialog() {
        try {
            if (!isFinishing && !isDestroyed) {
                admobRewarded.hideLoading(this) { rewarded ->
                    if (rewarded == true) {
                        val jsonSettings = checklistViewModel().preferences()
                        val current = jsonSettings.points()

                        jsonSettings.sharedPreferences.edit()
                            .putLong("ai_dictionary_points", current + 3)
                            .apply()

                        updatePoints(jsonSettings.points())
                    }
                }
            }
        } catch (e: Exception) {
            z_2.k("hideDialogTAG", e)
        }
    }

    /**
     * Shows the add or remove message, then updates the stored entry whose text equals resultText
     * under dictionary type 2; 0 removes and any other value adds.
     */
    private fun toggleFavourite(addToFavorite: Int, resultText: String) {
        if (addToFavorite == 0) {
            showMessage(getString(R.string.remove_from_favorite))
        } else {
            showMessage(getString(R.string.add_to_favorite))
        }

        checklistViewModel().dictionaryViewModel()
            .updateFavorite(2, addToFavorite, resultText)
    }

    /**
     * Stores the state and sets the matching icon. clearData sets the outline icon directly
     * without changing favouriteState.
     */
    private fun setFavouriteState(state: Int) {
        favouriteState = state

        if (favouriteState == 0) {
            binding().resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding().resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    private fun showInterstitialAd() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            val interCount = c_2.E
            // When the value read from c_2.E is at least c_2.D, it is reset to 1 and a show is
            // requested; otherwise it goes up by one. For example, starting at 1 with a limit of
            // 3, the first two calls only count and the third requests the ad.
            if (interCount >= c_2.D) {
                c_2.E = 1

                admobInterstitial.showAd(
                    this,
                    getString(R.string.admob_inter_home_id),
                    c_2.b,
                    checklistViewModel().preferences().isPremiumUser(),
                    checklistViewModel().networkState().isConnected()
                ) { }
            } else {
                c_2.E = interCount + 1
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every exit path in this screen comes through here: the back press, translationLiveData and
     * resultLauncher. The interstitial is requested first, and then the screen leaves either way.
     */
    private fun navigateBack() {
        showInterstitialAd()

        // A screen opened from splash or a shortcut may have no MainActivity under it, so one is
        // started explicitly before this activity finishes.
        if (featureSource == "from_splash" || featureSource == "from_shortcut") {
            val mainActivity = Intent(this, MainActivity::class.java)
            startActivity(mainActivity)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            // The superclass back handler is called directly, which avoids this class's own
            // onBackPressed guard.
            super.onBackPressed()
        }
    }

    /**
     * An empty string is used by clearData to blank the web view. A null base URL means the HTML
     * is loaded with no page origin.
     */
    private fun loadWebData(data: String) {
        try {
            val webView = binding().resultLayout.webView
            try {
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            } catch (e: Exception) {
                try {
                    // If the first load throws, it is retried once with software rendering; a
                    // second failure is dropped without a log.
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            z_2.k("loadWebDataTAG", e)
        }
    }

    /**
     * Sends one AI lookup for message. It checks the text, then the network, then points when the
     * feature is locked. It then shows the processing dialog, clears the old result and sends a
     * single user message. The reply, or an error, ends in handleResult.
     */
    private fun sendChatRequest(message: String) {
        // A whitespace-only message fails this check and shows the empty message.
        if (message.isNotEmpty() && !message.isBlank()) {
            val viewModel = checklistViewModel()
            if (viewModel.networkState().isConnected()) {
                if (!viewModel.preferences().isFeatureUnlocked(FeatureStatus.AI_DICTIONARY)) {
                    // Example: with 2 points, the stored value becomes 1 and the request goes
                    // ahead. With 0 points, no request is sent and the unlock dialog is shown
                    // instead.
                    if (viewModel.preferences().points() > 0) {
                        val jsonSettings = viewModel.preferences()
                        val current = jsonSettings.points()

                        jsonSettings.sharedPreferences.edit()
                            .putLong("ai_dictionary_points", current - 1)
                            .apply()

                        updatePoints(viewModel.preferences().points())
                    } else {
                        val s = getString(R.string.unlock_ai_dictionary)
                        DialogHelper.show(this, s, R.drawable.ic_reward1) { hideDialog() }
                        return
                    }
                }

                // The dialog is shown only after the points check passes, so the early return
                // above never leaves it on screen.
                processingDialog?.showDialog()

                // The previous result is removed before the new request, so old text cannot be
                // copied or shared while the new one is loading.
                clearData()

                // The language is put into the prompt by its short display name, not by its code.
                val dicLanguage = selectedLanguage?.languageShortName ?: "English"

                // The prompt asks for an HTML body, which handleResult renders in the web view and
                // converts to plain text.
                val question =
                    "Give me word, phonetic, origin, definition, 3 examples, synonyms, antonyms, and meaning of word $message. Result should be in $dicLanguage language and in html body format like <body></body>"

                val chatHistory =
                    listOf(ChatMessage("user", question))

                checklistViewModel().openApiClient.getChatCompletion(
                    chatHistory
                ) { responseMessage, throwable ->
                    when {
                        // API call was unsuccessful
                        throwable != null -> {
                            a_2.r(
                                "getChatCompletion: ",
                                throwable.message,
                                "ChatGPTTAG"
                            )
                            // A failed call is passed on as an empty result, which adds a point
                            // and shows the generic error, since message is not "noResult".
                            handleResult("", message)
                        }
                        // API call was successful
                        responseMessage != null -> {
                            // Only the first choice of the response is used.
                            handleResult(responseMessage.choices[0].message.content, message)
                        }
                    }
                }
            } else {
                showMessage(getString(R.string.no_internet_error))
            }
        } else {
            showMessage(getString(R.string.dictionary_empty_message))
        }
    }

    /**
     * Resets the shown result and the favourite icon without touching favouriteState. Exceptions
     * are only logged.
     */
    private fun clearData() {
        try {
            currentText = ""
            loadWebData("")
            binding().resultLayout.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } catch (e: Exception) {
            z_2.k("setEmptyData", e)
        }
    }

    /**
     * Shows the given points value in the toolbar counter. The callers pass the value read from
     * preferences right after their write.
     */
    private fun updatePoints(points: Long) {
        try {
            val viewModel = checklistViewModel()

            binding().toolbarLayout.tvPoints.text = points.toString()
        } catch (e: Exception) {
            z_2.k("initValues", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_dictionary, menu)
        // Tints the icons of the inflated history and favourite items to match the theme.
        MenuUtils.applyIconTint(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_history -> {
                try {
                    val wordHistoryActivity =
                        Intent(this@AiDictionaryActivity, DictionaryHistoryActivity::class.java)
                    wordHistoryActivity.putExtra("dictionary_type", 2)
                    // The history screen is opened with dictionary type 2, and a chosen entry
                    // comes back through dictionaryLauncher.
                    dictionaryLauncher.launch(wordHistoryActivity)
                    // This runs right after the launch call, before any result returns, so the old
                    // result is already cleared when a chosen entry arrives.
                    clearData()
                } catch (e: Exception) {
                    z_2.k("onOptionsItemSelected", e)
                }
                true
            }
            R.id.menu_favorite -> {
                try {
                    val wordFavouriteActivity =
                        Intent(this@AiDictionaryActivity, DictionaryFavoriteActivity::class.java)
                    wordFavouriteActivity.putExtra("dictionary_type", 2)
                    // Same flow as history, with favourites filtered by dictionary type 2.
                    dictionaryLauncher.launch(wordFavouriteActivity)
                    clearData()
                } catch (e: Exception) {
                    z_2.k("onOptionsItemSelected", e)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // The banner is released before the web view and before the superclass teardown.
        admobBannerAds.destroy()

        try {
            binding().resultLayout.webView.destroy()
        } catch (e: Exception) {
            z_2.k("onDestroyTAG", e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        try {
            // The web view and the banner are paused before super.onPause. onResume resumes them
            // in the reverse order.
            binding().resultLayout.webView.onPause()

            admobBannerAds.pause()
        } catch (e: Exception) {
            z_2.k("onDestroyTAG", e)
        }
        super.onPause()
    }

    override fun onResume() {
        try {
            admobBannerAds.resume()

            binding().resultLayout.webView.onResume()
        } catch (e: Exception) {
            z_2.k("onDestroyTAG", e)
        }
        super.onResume()
    }

    /**
     * backPressHandled is set before any work, so a repeated press (toolbar back or system back)
     * is ignored. When a banner has loaded, this press only destroys and hides the banner and
     * resets the flag, so the next press calls navigateBack. An escaping exception also resets it.
     */
    override fun onBackPressed() {
        try {
            if (!backPressHandled) {
                backPressHandled = true
                if (bannerLoaded) {
                    try {
                        admobBannerAds.destroy()

                        // The placeholder is emptied and hidden, so the banner space collapses for
                        // the rest of the screen's life.
                        binding().adsBannerPlaceHolder.removeAllViews()
                        binding().adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        z_2.k("destroyRemoveBanner", e)
                    }
                    bannerLoaded = false
                    backPressHandled = false
                } else {
                    navigateBack()
                }
            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    companion object {
        /**
         * Starting value of favouriteState, which is the same value that means not marked.
         */
        const val DEFAULT_INDEX = 0
    }
}
