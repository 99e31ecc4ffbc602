/*
 * Runs an English dictionary lookup screen: a word from the search box goes either through a
 * Retrofit request to the dictionaryapi.dev entries endpoint or through a DictionaryCall. The HTML
 * result arrives in handleDictionaryResult, which stores its plain text in lookupText, shows the
 * HTML in a web view and saves the lookup to history. lookupText is the state shared by the copy,
 * share, speak, translate and favourite buttons, and clearResult empties it together with the web
 * view. Interstitials are throttled by counters in AdsHelper. The lifecycle overrides pause,
 * resume and destroy the banner and web view with the screen, and cancel a dictionary call still
 * running at destruction.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.dictionary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.text.HtmlCompat
import com.bumptech.glide.d_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance.BackPressCallback
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.RetrofitDictionaryCallback
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_dictionary.AiDictionaryActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity
import helpers.AdsHelper
import a3.LoadingDialog
import f8.DictionaryCall
import g.LanguageContract
import h9.ActionCallback
import h9.EditorActionListener
import k4.loadImage
import k8.setDebouncedClickListener
import k9.BaseActivity
import databinding.ActivityDictionaryBinding
import nb.StringHelper
import admob.AdmobBannerManager
import t9.LiveDataObserver
import v8.SearchTouchListener
import y9.ResultCallback
import y9.StringResultCallback
import y9.TranslationResultCallback
import java.net.URLEncoder

/**
 * The suppression covers the overridden onBackPressed and the overridePendingTransition calls,
 * both deprecated in recent Android versions.
 */
@Suppress("DEPRECATION")
class DictionaryActivity : BaseActivity<ActivityDictionaryBinding>(R.layout.activity_dictionary) {

    /**
     * The only language this screen uses: its code builds the lookup path segment "/en/", and its
     * soundSupported value decides whether the speak button reads the result aloud.
     */
    val englishLanguage = LanguageItem(
        "en",
        "English",
        "English",
        R.drawable.flag_united_states_america,
        "flag_united_states_america", 1, 0
    )

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity is started, as the Activity Result API requires; listResultLauncher opens the
     * history and favourite screens from the options menu.
     */
    val dictionaryResultLauncher =
        registerForActivityResult(LanguageContract(), ResultCallback(this, 0))
    val listResultLauncher =
        registerForActivityResult(LanguageContract(), ResultCallback(this, 1))
    /**
     * Plain text of the result on display; an empty string means nothing is shown, and
     * handleDictionaryResult and clearResult are the places that write it.
     */
    var lookupText = ""

    val admobBannerAds by lazy { AdmobBannerManager() }

    /**
     * The lambda observing this in onCreate leaves the screen through exitAfterHomeAd only when
     * the value is true; false values are ignored.
     */
    val dictionaryLiveData: EventLiveData<Boolean> = EventLiveData()

    /**
     * The DictionaryCall used when Retrofit is unavailable; a new lookup and onDestroy both detach
     * its listener and cancel it while it is still running, so a superseded call no longer has a
     * listener to report to.
     */
    var pendingCall: DictionaryCall? = null
    var previousCall: DictionaryCall? = null

    /**
     * Created in onCreate only when retrofitApiCalls exists; lookupWord takes the Retrofit path
     * only while both are non-null.
     */
    var apiInterface: RetrofitApiInterface? = null

    //<<-- Variables -->>
    var progressDialog: LoadingDialog? = null
    /**
     * 0 means not a favourite, 1 means favourite; updateFavouriteIcon keeps it equal to the icon
     * shown.
     */
    var favouriteState: Int = 0

    var bannerAdLoaded: Boolean = false
    var backPressHandled = false

    /**
     * Calls super.onBackPressed directly, skipping this class's override, so the backPressHandled
     * guard and banner handling do not run again.
     */
    fun exitAfterHomeAd() {
        showHomeInterstitial()
        super.onBackPressed()
    }

    //<<-- Functions -->>
    fun toggleFavourite(favouriteState: Int, lookupText: String?) {
        if (favouriteState == 0) {
            showMessage(getString(R.string.remove_from_favorite))
        } else {
            showMessage(getString(R.string.add_to_favorite))
        }
        dependencies.dictionaryRepository.updateFavourite(1, favouriteState, lookupText.orEmpty())
    }

    /**
     * Stores the state as well as swapping the icon, so the next click on the favourite button
     * reads the value that is shown.
     */
    fun updateFavouriteIcon(state: Int) {
        favouriteState = state
        if (state == 0) {
            binding.contentBinding.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } else {
            binding.contentBinding.btnFavourite.setImageResource(R.drawable.ic_favourite_fill)
        }
    }

    /**
     * Counter throttle: each call below the limit only adds one, and the call that finds the
     * counter at or over the limit shows the home interstitial and restarts the count at 1. With a
     * limit of 3 and the counter at 1, calls move it to 2, then 3, and the third call shows the
     * ad; after that every third call does.
     */
    fun showHomeInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            AdsHelper.homeCounter.let {
                if (it >= AdsHelper.homeLimit) {
                    AdsHelper.homeCounter = 1
                    dependencies.interAds.showInterstitial(InterAdKey.HOME, null)
                } else {
                    AdsHelper.homeCounter = it + 1
                }
            }
        } catch ( _: Exception) {
        }
    }

    /**
     * Same counter scheme as showHomeInterstitial, using the translation counter and limit, except
     * that when an interstitial is already loaded it returns at once and leaves the counter
     * unchanged.
     */
    fun showTranslationInterstitial() {
        try {
            if (dependencies.interAds.isAdLoaded()) {
                return
            }
            Log.d("AdsInformation", "Call Inter translation")
            AdsHelper.translationCounter.let {
                if (it >= AdsHelper.translationLimit) {
                    AdsHelper.translationCounter = 1
                    dependencies.interAds.showInterstitial(InterAdKey.TEXT_TRANSLATION, null)
                } else {
                    AdsHelper.translationCounter = it + 1
                }
            }
        } catch ( _: Exception) {
        }
    }

    /**
     * The result HTML is wrapped in a page whose body and centred bold text are white for theme 0
     * and black for theme 1; any other theme value loads the data as given. An empty string, as
     * sent by clearResult, still yields a page with an empty body for themes 0 and 1.
     */
    fun loadWebData(data: String) {
        val formattedHtml = when (dependencies.preferences.theme) {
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
    $data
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
    $data
    </body>
    </html>
""".trimIndent()
            }

            else -> {
                data
            }
        }
        try {
            binding.contentBinding.webView.apply {
                try {
                    // If the load throws, it is retried once on a software layer. A second failure
                    // is ignored and leaves the previous content.
                    loadDataWithBaseURL(null, formattedHtml, "text/html", "UTF-8", null)
                } catch (e: Exception) {
                    try {
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        loadDataWithBaseURL(null, formattedHtml, "text/html", "UTF-8", null)
                    } catch (e1: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // Only reached when something outside the two load attempts throws, for example while
            // reaching the binding.
            logError("loadWebDataTAG", e)
        }
    }

    /**
     * Empty or blank input and a missing connection stop with a message before the progress dialog
     * appears; otherwise the old result is cleared first, so the page and lookupText never show
     * the previous word while the new one loads.
     */
    fun lookupWord(lookupString: String) {
        if (lookupString.isNullOrEmpty() || StringHelper.isBlankText(lookupString)) {
            showMessage(getString(R.string.dictionary_empty_message))
            return
        }
        if (!dependencies.networkChecker.isConnected()) {
            showMessage(getString(R.string.no_internet_error))
            return
        }

        progressDialog?.show()
        this.clearResult()

        // apiInterface is a var property, so it is copied to a local before the null check to
        // allow a smart cast.
        val strApi = apiInterface
        val selectedLanguage = englishLanguage
        val cal = retrofitApiCalls

        if (strApi != null && cal != null) {
            val languageCode = "/${selectedLanguage.languageCode}/"
            // URLEncoder encodes a space as "+", which does not mean a space in a path segment, so
            // it is replaced with "%20": "ice cream" becomes ".../entries/en/ice%20cream". If
            // encoding throws, the raw word is placed in the URL.
            val targetUrl: String =
                try {
                    "https://api.dictionaryapi.dev/api/v2/entries${languageCode}${URLEncoder.encode(lookupString, "UTF-8").replace("+", "%20")}"
                } catch (e: Exception) {
                    "https://api.dictionaryapi.dev/api/v2/entries${languageCode}$lookupString"
                }

            cal.stringResultListener = StringResultCallback(this, lookupString)
            // A failure to build or enqueue the request goes to the same listener's onError, so
            // every outcome of the lookup is reported through one place.
            try {
                val call = strApi.fetchEntries(targetUrl)
                call.enqueue(RetrofitDictionaryCallback(cal))
            } catch (e: Exception) {
                cal.stringResultListener?.onError()
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so the first catch does not take
                // it.
                cal.stringResultListener?.onError()
            }
        } else {
            // Fallback path: an earlier call is detached and, if still running, cancelled before a
            // new DictionaryCall is made; the new call is stored in pendingCall so the next lookup
            // or onDestroy can stop it.
            pendingCall?.apply {
                listener = null
                if (status == CallStatus.RUNNING) {
                    cancel()
                }
            }

            val dictionaryCall = DictionaryCall(this, 0)
            dictionaryCall.listener =
                TranslationResultCallback(this, lookupString, 1)
            if (dictionaryCall.status == CallStatus.RUNNING) {
                dictionaryCall.cancel()
            }
            // Receives the language segment and the unencoded word, unlike the Retrofit path,
            // which encodes it.
            dictionaryCall.execute("/${selectedLanguage.languageCode}/", lookupString)
            pendingCall = dictionaryCall
        }
    }

    fun clearResult() {
        try {
            lookupText = ""
            loadWebData("")
            binding.contentBinding.btnFavourite.setImageResource(R.drawable.ic_favourite_outline)
        } catch (e: Exception) {
            logError("setEmptyData", e)
        }
    }

    override fun onBackPressed() {
        try {
            // Back handling runs once per screen. The flag is cleared again after a press that
            // only tears the banner down, or when something throws, so a later press can retry.
            if (!backPressHandled) {
                backPressHandled = true
                // With a banner showing, the first press only removes it and keeps the screen
                // open, so leaving takes a second press.
                if (bannerAdLoaded) {
                    try {
                        admobBannerAds.destroy()
                        binding.adsBannerPlaceHolder.removeAllViews()
                        binding.adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logError("destroyRemoveBanner", e)
                    }
                    bannerAdLoaded = false
                    backPressHandled = false
                } else {
                    // Each press that reaches this branch advances the home interstitial counter
                    // before the back-press ad is requested; backPressHandled stays true
                    // afterwards unless an exception resets it.
                    showHomeInterstitial()
                    dependencies.backPressAds.show(
                        activity = this,
                        adKey = InterAdKey.BACK_PRESS,
                        BackPressCallback(this, 10)
                    )
                }

            }
        } catch (e: Exception) {
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The toolbar back button goes through the same onBackPressed override, so it follows the
        // same banner and ad rules as the system back key.
        binding.toolbarLayout.btnBack.setDebouncedClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_dictionary)

        // Opening the AI dictionary finishes this screen, so going back from there does not return
        // here.
        binding.aiLayout.btnAiDictionary.setDebouncedClickListener {
            val intent = Intent(this, AiDictionaryActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        }

        binding.searchLayout.etSearch.setOnEditorActionListener(
            EditorActionListener(
                this,
                binding.searchLayout.etSearch,
                1
            ))
        binding.searchLayout.etSearch.setOnTouchListener(
            SearchTouchListener(
                2,
                binding.searchLayout.etSearch,
                this
            ))

//Content Controls
        binding.contentBinding.btnTranslate.setDebouncedClickListener {

            if (lookupText.isNullOrEmpty() && StringHelper.isBlankText(lookupText)) {
                showMessage(getString(R.string.translating_empty_message))
            } else {
                if (dependencies.networkChecker.isConnected()) {
                    // The plain text of the result, not its HTML, is what is handed on for
                    // translation.
                    val intent = Intent(this, CommonTranslationActivity::class.java)
                    intent.putExtra(
                        "translation_feature_type",
                        5
                    )
                    intent.putExtra(
                        "text_for_translation",
                        lookupText
                    )
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                } else {
                    showMessage(getString(R.string.no_internet_error))
                }
            }
        }
        binding.contentBinding.btnFavourite.setDebouncedClickListener {
            if (lookupText.isNullOrEmpty() && StringHelper.isBlankText(lookupText)) {
                showMessage(getString(R.string.favourite_dictionary_text_error))
            } else {
                // Flips the state: the icon is updated first, then the repository and the message
                // receive the same new value.
                if (favouriteState == 0) {
                    updateFavouriteIcon(1)
                    toggleFavourite(1, lookupText)
                } else {
                    updateFavouriteIcon(0)
                    toggleFavourite(0, lookupText)
                }
            }
        }
        binding.contentBinding.btnClear.setDebouncedClickListener {
            clearResult()
        }
        binding.contentBinding.btnCopy.setDebouncedClickListener {
            if (lookupText.isNullOrEmpty() && StringHelper.isBlankText(lookupText)) {
                showMessage(getString(R.string.copy_dictionary_text_error))
            } else {

                try {
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboardManager = getSystemService("clipboard") as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", lookupText)
                    clipboardManager.setPrimaryClip(clipData)
                    showMessage(getString(R.string.text_copied_to_clipboard))
                } catch (e: Exception) {
                    showMessage(R.string.common_error_message)
                    logError("copyClipboardData", e)
                }
            }
        }
        binding.contentBinding.btnShare.setDebouncedClickListener {
            if (lookupText.isNullOrEmpty() && StringHelper.isBlankText(lookupText)) {
                showMessage(getString(R.string.share_dictionary_text_error))
            } else {
                d_2.H(this, lookupText)
            }
        }
        binding.contentBinding.btnSpeak.setDebouncedClickListener {
            if (lookupText.isNullOrEmpty() && StringHelper.isBlankText(lookupText)) {
                showMessage(getString(R.string.sound_dictionary_text_error))
            } else {
                // Speech always uses the fixed English item, so the button reads aloud only when
                // its soundSupported is 1.
                val lang = englishLanguage
                if (lang.soundSupported == 1) {
                    speak(lookupText, lang.languageCode)
                } else {
                    showMessage(R.string.language_is_not_supported)
                }
            }
        }

        // Common Controls
        progressDialog = LoadingDialog(this, getString(R.string.processing_your_request), false)
        val lang = this.englishLanguage

        binding.contentBinding.tvLanguage.text = lang.languageShortName
        binding.contentBinding.ivFlag.loadImage(lang.countryFlag)
        // apiInterface is set only here; without retrofitApiCalls, every lookup takes the
        // DictionaryCall path.
        if (retrofitApiCalls != null) {
            apiInterface = createApiInterface()
        }
        try {
            // Reads the theme's searchBgColor, transparent when the attribute is missing, and
            // recycles the TypedArray after reading, as that API requires.
            val typedValue = theme.obtainStyledAttributes(intArrayOf(R.attr.searchBgColor))
            val webViewBackgroundColor = typedValue.getColor(0, Color.TRANSPARENT)
            typedValue.recycle()
            binding.contentBinding.webView.setBackgroundColor(webViewBackgroundColor)
        } catch (e: Exception) {
            logError("initWebView", e)
        }

        dictionaryLiveData.observe(
            this,
            LiveDataObserver(14) { closeNow: Boolean ->
                if (closeNow) {
                    exitAfterHomeAd()
                }
            }
        )

        // Premium status and connectivity are read once here and passed in; a later change is not
        // seen by this call.
        val adsFrame = binding.adsBannerPlaceHolder
        val adId = getString(R.string.admob_banner_all_id)

        admobBannerAds.loadBanner(
            activity = this@DictionaryActivity,
            adsFrame = adsFrame,
            adId = adId,
            intervalSeconds = AdsHelper.bannerInterval,
            isPremium = dependencies.preferences.isPremium,
            isConnected = dependencies.networkChecker.isConnected(),
            bannerType = BannerType.TOP,
            listener = ActionCallback(this, 19)
        )

        // Runs once per onCreate, so the translation counter advances once each time this screen
        // is created.
        showTranslationInterstitial()

        LoadingDialog(
            this,
            getString(R.string.loading_advertisement),
            false
        )

        logScreenView("dictionary_screen")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_dictionary, menu)
        AdsHelper.addAdsMenu(this, menu)
        return true
    }

    /**
     * The running call is detached and cancelled and previousCall loses its listener, so neither
     * can call back into this screen through them; the web view is destroyed before
     * super.onDestroy.
     */
    override fun onDestroy() {
        admobBannerAds.destroy()
        pendingCall?.apply {
            listener = null
            if (status == CallStatus.RUNNING) {
                cancel()
            }
        }
        previousCall?.listener = null
        try {
            binding.contentBinding.webView.destroy()
        } catch (e: Exception) {
            logError("onDestroyTAG", e)
        }
        super.onDestroy()
    }

    /**
     * Both entries open their list screen through listResultLauncher with dictionary_type 1 and
     * clear the current result at once, before the launched screen returns; returning true marks
     * the item as handled.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_history -> {
                try {
                    val dictionaryHistoryActivity =
                        Intent(this, DictionaryHistoryActivity::class.java)
                    dictionaryHistoryActivity.putExtra(
                        "dictionary_type",
                        1
                    )
                    listResultLauncher.launch(dictionaryHistoryActivity)
                    this.clearResult()
                } catch (e: Exception) {
                    logError("onOptionsItemSelected", e)
                }
                return true
            }

            R.id.menu_favorite -> {
                try {
                    val dictionaryFavoriteActivity =
                        Intent(this, DictionaryFavoriteActivity::class.java)
                    dictionaryFavoriteActivity.putExtra(
                        "dictionary_type",
                        1
                    )
                    listResultLauncher.launch(dictionaryFavoriteActivity)
                    this.clearResult()
                } catch (e: Exception) {
                    logError("onOptionsItemSelected", e)
                }
                return true
            }

            else -> return super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Banner and web view are paused before super.onPause and resumed in the reverse order in
     * onResume; an exception in either is only logged and does not stop the lifecycle call.
     */
    override fun onPause() {
        try {
            admobBannerAds.pause()
            binding.contentBinding.webView.onPause()
        } catch (e: Exception) {
            logError("onDestroyTAG", e)
        }
        super.onPause()
    }

    override fun onResume() {
        try {
            binding.contentBinding.webView.onResume()
            admobBannerAds.resume()
        } catch (e: Exception) {
            logError("onDestroyTAG", e)
        }
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Receives a lookup's outcome. An empty result clears lookupText, and lookupString doubles
         * as a marker: the value "noResult" selects the no-result message, anything else the
         * general error.
         */
        @JvmStatic
        fun handleDictionaryResult(
            activity: DictionaryActivity,
            result: String,
            lookupString: String?
        ) {
            try {
                if (result.isEmpty()) {
                    activity.lookupText = ""
                    if (lookupString == "noResult") {
                        activity.showMessage(activity.getString(R.string.no_result_found))
                    } else {
                        activity.showMessage(activity.getString(R.string.common_error_message))
                    }
                } else {
                    // A translation interstitial that is already loaded is shown before the result
                    // is displayed.
                    if (activity.dependencies.interAds.isAdLoaded()) {
                        activity.dependencies.interAds.showAd(
                            activity,
                            InterAdKey.TEXT_TRANSLATION,
                            null
                        )
                    }
                    Log.d("myTestingCode", result)
                    // lookupText gets the text of the HTML with tags removed, falling back to the
                    // framework Html parser and then to the raw string, while the web view still
                    // receives the raw HTML; for "<b>run</b>", lookupText becomes "run".
                    activity.lookupText = try {
                        HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    } catch (e: Exception) {
                        try {
                            Html.fromHtml(result, 0).toString()
                        } catch (e1: Exception) {
                            result
                        }
                    }
                    activity.loadWebData(result)

                    // History keeps the searched word, the plain text and the raw HTML; a failed
                    // insert is only logged, so the result stays on screen.
                    try {
                        val dictionaryItem =
                            DictionaryItem(
                                lookupText = lookupString.orEmpty(),
                                lookupResponse = activity.lookupText,
                                lookupOriginalResponse = result,
                                languageItem = activity.englishLanguage,

                                )
                        activity.dependencies.dictionaryRepository.insert(dictionaryItem)
                    } catch (e: Exception) {
                        logError("addToHistory", e)
                    }
                    // A new result always starts as not favourite in both the icon and
                    // favouriteState, whatever the repository holds for that word.
                    activity.updateFavouriteIcon(0)
                }
            } catch (e: Exception) {
                logError("setDictionaryResultTAG", e)
            }
            // Outside the try, so the dialog shown by lookupWord is dismissed after a result, an
            // empty result and an error alike.
            activity.progressDialog?.dismiss()
        }
    }
}
