/*
 * Runs a two-person spoken conversation screen. Each side picks a language and taps a mic to
 * dictate, and the translated exchange appears as a list whose entries can be played aloud or
 * copied. Language codes live in shared preferences under the user1/user2 keys and are mirrored in
 * inputLanguage and outputLanguage, which the speech, translation and storage steps read. Speech
 * goes out through activity-result launchers, and translations come back through
 * onTranslationResult. That method stores a ConversationItem in the shared conversationViewModel,
 * whose list drives the adapter, auto-scroll and banner. Ad counters, interstitials and a points
 * balance sit in front of the mic and back navigation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnConversationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB
import helpers.AdsHelper
import a3.LoadingDialog
import a9.LanguageProvider
import h9.ActionCallback
import k8.bind
import k9.BaseActivity
import o6.ActivityConversationBinding
import admob.AdmobBannerManager
import t9.LiveDataObserver
import x9.SpeechResultHandler
import y7.RewardedAdManager
import y8.ConversationAdapter

/**
 * Implements OnConversationItemClickListener so the adapter, built with this activity, reports
 * taps and long taps on entries to onConversationClick and onConversationLongClick.
 */
class ConversationActivity : BaseActivity<ActivityConversationBinding>(R.layout.activity_conversation), OnConversationItemClickListener {
    /**
     * User 1's language, persisted under user1_conv_language_code. It is the source language when
     * user 1 speaks and the target language when user 2 speaks.
     */
    private var inputLanguage: LanguageItem? = null
    /**
     * User 2's language, persisted under user2_conv_language_code, with the roles of inputLanguage
     * reversed.
     */
    private var outputLanguage: LanguageItem? = null
    /**
     * Selects between the ad-gated flow (2) and the points-gated flow in the else branches of the
     * mic handlers and onCreate.
     */
    private val mode = 2
    private val admobBannerAds by lazy { AdmobBannerManager() }
    private val loadingLiveData = EventLiveData()
    /**
     * When true, a back press only tears down the banner instead of leaving the screen.
     */
    private var backPressPending = false
    private var backPressHandled = false
    /**
     * Cleared when the first non-empty list loads a banner. removeBanner does not reset it, so the
     * banner loads at most once per activity instance.
     */
    private var shouldShowBanner = true
    /**
     * Where the screen was opened from, read from the app_feature_open extra. The values
     * from_splash and from_shortcut make leaving open MainActivityAB instead of popping back.
     */
    private var openFeature : String = "from_home"
    private val languagesProvider by lazy { LanguageProvider() }
    /**
     * Speaker of the translation in flight. startTranslation sets it to 1 or 2, and it is saved as
     * roleCheckUser on the stored item. It stays -1 until the first translation.
     */
    private var activeUser: Int = -1
    private val rewardedAdManager by lazy { RewardedAdManager() }
    private val conversationAdapter by lazy { ConversationAdapter(this) }
    /**
     * All four launchers are created as field initializers because registerForActivityResult must
     * run before the activity reaches STARTED. Each sends its result to a SpeechResultHandler that
     * differs only by its integer argument.
     */
    private val user1LanguageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SpeechResultHandler(this, 0),
        )
    private val user2LanguageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SpeechResultHandler(this, 1),
        )
    /**
     * Receives the recognizer result for user 1's mic, launched from startInputSpeech.
     */
    private val user1SpeechLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SpeechResultHandler(this, 2),
        )
    /**
     * Receives the recognizer result for user 2's mic, launched from startOutputSpeech.
     */
    private val user2SpeechLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SpeechResultHandler(this, 3),
        )

    /**
     * backPressHandled stops a second tap from running this twice while the exit ad is showing. It
     * is cleared after a press that only removes the banner, and when an exception is thrown, so a
     * failed attempt still lets the user go back.
     */
    override fun onBackPressed() {
        try {
            if (backPressHandled) return
            backPressHandled = true

            if (backPressPending) {
                removeBanner()
                backPressPending = false
                backPressHandled = false
            } else {
                // Advances the home-ad counter before the exit ad is requested.
                maybeShowHomeAd()


                // Exit ads come from exitAds, a separate source from interstitialAds, and use the
                // BACK_PRESS key.
                val exitAd = appComponent().exitAds()
                // Leaving is done only inside this callback, once the exit ad flow calls it.
                exitAd.showAd(this, InterAdKey.BACK_PRESS) {
                    finishOrGoBackWithAd()
                }
            }
        } catch (_: Exception) {
            backPressHandled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        // Routes the toolbar arrow through onBackPressed, so it gets the same guard, ad and
        // routing as the system back key.
        binding.toolbarLayout.btnBack.bind { onBackPressed() }
        binding.toolbarLayout.title.text = getString(R.string.tool_title_conversation)

        binding.conversationControls.apply {
            btnUser1Lang.bind {
                try {
                    val intent = Intent(this@ConversationActivity, LanguageActivity::class.java)
                    // Hands LanguageActivity the currently stored code (default en) under
                    // translation_language_selection. The pick comes back through
                    // user1LanguageLauncher.
                    val languageCode = appComponent().adConfig().preferences.getString("user1_conv_language_code", "en")
                    intent.putExtra("translation_language_selection", languageCode ?: "en")
                    user1LanguageLauncher.launch(intent)
                } catch (ae: Exception) {
                    showMessage(R.string.error_message)
                    logError("onInputLanguageClickTAG", ae)
                }
            }

            // In mode 2, a loaded VOICE_CHAT interstitial is shown and speech is not started here;
            // VoiceAdCallback receives USER1 instead. With no ad loaded, recognition starts at
            // once and maybeShowVoiceAd counts the tap. In the other mode the mic needs the
            // conversation feature unlocked or at least one point; otherwise the premium screen
            // opens.
            btnUser1Mic.bind {
                if (mode == 2) {
                    if (appComponent().interstitialAds().isLoaded()) {
                        appComponent().interstitialAds().showAd(
                            this@ConversationActivity,
                            InterAdKey.VOICE_CHAT,
                            VoiceAdCallback(this@ConversationActivity, EventCall.USER1)
                        )
                    } else {
                        startInputSpeech()
                        maybeShowVoiceAd()
                    }
                } else {
                    val adConfig = appComponent().adConfig()
                    if (adConfig.isFeatureUnlocked(FeatureStatus.CONVERSATION) || adConfig.getConversationPoints() > 0) {
                        startInputSpeech()
                    } else {
                        startActivity(Intent(this@ConversationActivity, PremiumActivityAB::class.java))
                        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                    }
                }
            }

            // Both stored codes are read before either is written, so the swap uses the old
            // values. For example, with en/es stored, user 1 becomes es and user 2 becomes en.
            // Reading after setInputLanguage would give both sides the same code.
            btnLangSwap.bind {
                val adConfig = appComponent().adConfig()
                val user2LanguageCode = adConfig.preferences.getString("user2_conv_language_code", "es") ?: "es"
                val user1LanguageCode = adConfig.preferences.getString("user1_conv_language_code", "en") ?: "en"
                setInputLanguage(user2LanguageCode)
                setOutputLanguage(user1LanguageCode)
            }

            // Same as user 1's picker, but with the user2 key, default es and
            // user2LanguageLauncher.
            btnUser2Lang.bind {
                try {
                    val intent = Intent(this@ConversationActivity, LanguageActivity::class.java)
                    val languageCode = appComponent().adConfig().preferences.getString("user2_conv_language_code", "es")
                    intent.putExtra("translation_language_selection", languageCode ?: "es")
                    user2LanguageLauncher.launch(intent)
                } catch (ae: Exception) {
                    showMessage(R.string.error_message)
                    logError("onOutputLanguageClickTAG", ae)
                }
            }

            // Mirrors user 1's mic with EventCall.USER2 and startOutputSpeech, so recognition uses
            // outputLanguage.
            btnUser2Mic.bind {
                if (mode == 2) {
                    if (appComponent().interstitialAds().isLoaded()) {
                        appComponent().interstitialAds().showAd(
                            this@ConversationActivity,
                            InterAdKey.VOICE_CHAT,
                            VoiceAdCallback(this@ConversationActivity, EventCall.USER2)
                        )
                    } else {
                        startOutputSpeech()
                        maybeShowVoiceAd()
                    }
                } else {
                    val adConfig = appComponent().adConfig()
                    if (adConfig.isFeatureUnlocked(FeatureStatus.CONVERSATION) || adConfig.getConversationPoints() > 0) {
                        startOutputSpeech()
                    } else {
                        startActivity(Intent(this@ConversationActivity, PremiumActivityAB::class.java))
                        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                    }
                }
            }
        }

        // Opens premium only when no points remain; with a positive balance the tap does nothing.
        binding.toolbarLayout.btnRewardAd.bind {
            val pointsCollected = appComponent().adConfig().getConversationPoints()
            if (pointsCollected <= 0) {
                startActivity(Intent(this@ConversationActivity, PremiumActivityAB::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
        }

        // AI Extra Button
        binding.buttonAiChat.bind {
            // Opens the AI translator with a fixed ai_character_name extra and logs this entry
            // point.
            val intent = Intent(this@ConversationActivity, AiTranslatorActivity::class.java)
            intent.putExtra("ai_character_name", "ChatGPT")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            logEvent("feature_ai_chat_from_voice")
        }


        val app = appComponent()
        // Restores both languages from preferences, defaulting to en and es.
        inputLanguage = languagesProvider.getLanguageItem(app.adConfig().preferences.getString("user1_conv_language_code", "en") ?: "en")
        outputLanguage = languagesProvider.getLanguageItem(app.adConfig().preferences.getString("user2_conv_language_code", "es") ?: "es")
        binding.conversationControls.apply {
            // If getLanguageItem returns null, the button keeps its layout text.
            inputLanguage?.let { btnUser1Lang.text = it.languageShortName }
            outputLanguage?.let { btnUser2Lang.text = it.languageShortName }
            // Starts with neither side highlighted and input enabled. onTranslationResult returns
            // the controls to this same state after each result.
            setUser1Active(false)
            setUser2Active(false)
            setInputEnabled(true)
        }

        // The points text and reward button are hidden in mode 2 and whenever the feature is
        // unlocked. Only a locked feature in the other mode shows the balance and the reward
        // button.
        if (mode == 2) {
            binding.toolbarLayout.pointsText.visibility = View.GONE
            binding.toolbarLayout.btnRewardAd.visibility = View.GONE
        } else {
            if (app.adConfig().isFeatureUnlocked(FeatureStatus.CONVERSATION)) {
                binding.toolbarLayout.pointsText.visibility = View.GONE
                binding.toolbarLayout.btnRewardAd.visibility = View.GONE
            } else {
                binding.toolbarLayout.pointsText.visibility = View.VISIBLE
                binding.toolbarLayout.btnRewardAd.visibility = View.VISIBLE
                val pointsCollected = app.adConfig().getConversationPoints().toString()
                binding.toolbarLayout.pointsText.text = pointsCollected
                appComponent().adConfig().getConversationPoints()
            }
        }



        binding.recyclerView.adapter = conversationAdapter

        // Each emission replaces the adapter's items and sets the empty-state flag on the binding.
        appComponent().conversationViewModel.conversations.observe(this, LiveDataObserver<List<ConversationItem>>(13) { it ->
            conversationAdapter.setItems(it)
            binding.isListEmpty = it.isEmpty()

            // Scrolls to the newest entry 500 ms later. The check guards against the activity
            // closing during the delay, and itemCount is read again at that point, so an empty
            // list skips the scroll.
            runDelayed(500L) {
                if (!isFinishing && !isDestroyed) {
                    val itemCount = conversationAdapter.itemCount
                    if (itemCount > 0) {
                        binding.recyclerView.smoothScrollToPosition(conversationAdapter.itemCount - 1)
                    }
                }
            }

            // The first non-empty list loads the top banner once. An empty list, for example after
            // delete-all, removes it.
            if (it.isNotEmpty()) {
                if (shouldShowBanner) {
                    shouldShowBanner = false
                    admobBannerAds.loadBanner(
                        this,
                        binding.adsBannerPlaceHolder,
                        getString(R.string.admob_banner_all_id),
                        AdsHelper.bannerSize,
                        appComponent().preferences().isAppPurchased(),
                        appComponent().network().isConnected(),
                        BannerType.TOP,
                        ActionCallback(this, 18)
                    )
                }
            } else {
                removeBanner()
            }
        })

        try {
            val intent = intent
            // openFeature keeps from_home when there are no extras or the key is absent.
            if (intent.extras != null) {
                openFeature =
                    intent.getStringExtra("app_feature_open") ?: "from_home"
            }
        } catch (ae: Exception) {
            logError("fetchingValuesFromIntent", ae)
        }



        // A true value leaves through finishOrGoBack, which also advances the home-ad counter.
        loadingLiveData.observe(this, LiveDataObserver<Boolean>(13) { success ->
            if (success) {
                finishOrGoBack()
            }

        })
        LoadingDialog(
            this,
            getString(R.string.loading_advertisement),
            false
        )
        // Counts opening the screen toward the voice-chat ad limit; this is the same counter that
        // mic taps advance when no ad is loaded.
        maybeShowVoiceAd()
        logEvent("voice_chat_screen")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_trash, menu)
        // AdsHelper adds its menu ad entry to the inflated trash menu.
        AdsHelper.addMenuAd(this@ConversationActivity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delete-all only opens a confirmation dialog whose answer goes to an ActionCallback;
        // returning true marks the item as handled.
        return if (item.itemId == R.id.menu_delete_all) {
            DialogHelper.show(
                this,
                getString(R.string.delete_all_permanently),
                ActionCallback(this, 5)
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun onDestroy() {
        // The banner manager follows the activity lifecycle and is torn down before
        // super.onDestroy runs.
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    /**
     * Tells VoiceAdCallback which user's mic was tapped when an interstitial is shown before
     * speech.
     */
    enum class EventCall {
        USER1, USER2
    }

    /**
     * Launches free-form speech recognition in user 1's language (en if none) through
     * user1SpeechLauncher. If launching throws, for example ActivityNotFoundException when no
     * recognizer is installed, a generic error message is shown.
     */
    fun startInputSpeech() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
            intent
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    inputLanguage?.languageCode ?: "en"
                )
            user1SpeechLauncher.launch(intent)
        } catch (ae: Exception) {
            showMessage(R.string.common_error_message)
            logError("onMicClickTAG", ae)
        }
    }

    /**
     * Same as startInputSpeech but for user 2, using outputLanguage and user2SpeechLauncher.
     */
    fun startOutputSpeech() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
            intent
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    outputLanguage?.languageCode ?: "en"
                )
            user2SpeechLauncher.launch(intent)
        } catch (ae: Exception) {
            showMessage(R.string.common_error_message)
            logError("onMicClickTAG", ae)
        }
    }


    /**
     * Saves the code with apply, which updates the in-memory preferences at once and writes to
     * disk in the background. It then resolves the LanguageItem and relabels user 1's button. A
     * null code removes the key, so the next read falls back to en. An unresolved item sets
     * inputLanguage to null and keeps the old label.
     */
    fun setInputLanguage(languageCode: String?) {
        try {
            val editor = appComponent().adConfig().preferences.edit()
            editor.putString("user1_conv_language_code", languageCode)
            editor.apply()
            inputLanguage = languagesProvider.getLanguageItem(languageCode)
            inputLanguage?.let { binding.conversationControls.btnUser1Lang.text = it.languageShortName }
        } catch (ae: Exception) {
            logError("onInputLanguageChangedTAG", ae)
        }
    }

    /**
     * Same steps for user 2's key, field and button.
     */
    fun setOutputLanguage(languageCode: String?) {
        try {
            val editor = appComponent().adConfig().preferences.edit()
            editor.putString("user2_conv_language_code", languageCode)
            editor.apply()
            outputLanguage = languagesProvider.getLanguageItem(languageCode)
            outputLanguage?.let { binding.conversationControls.btnUser2Lang.text = it.languageShortName }
        } catch (ae: Exception) {
            logError("onOutputLanguageChangedTAG", ae)
        }
    }

    /**
     * Runs the base handler first, then resets the controls. For a usable result it stores the
     * exchange and charges a point.
     */
    override fun onTranslationResult(
        translationText: String,
        nativeText: StringBuilder,
        translationResult: StringBuilder,
        inputLang: String,
        outputLang: String,
        error: Boolean,
        interim: Boolean
    ) {
        super.onTranslationResult(
            translationText,
            nativeText,
            translationResult,
            inputLang,
            outputLang,
            error,
            interim
        )


        // Results that arrive after the screen closes are dropped.
        if (isFinishing || isDestroyed) return

        try {
            binding.conversationControls.apply {
                // The controls are reset before any check, so a failed translation does not leave
                // input disabled by startTranslation.
                setInputEnabled(true)
                setUser1Active(false)
                setUser2Active(false)
            }

            // This branch returns before anything is stored or charged.
            if (!error || translationResult.isEmpty() || translationResult.isBlank()) {
                showMessage(R.string.common_error_message)
                return
            }

            val result = translationResult.toString()
            // The item is stored only when both languages resolved. It goes to the shared
            // conversationViewModel, whose conversations the onCreate observer renders, and
            // roleCheckUser comes from activeUser.
            if (inputLanguage != null && outputLanguage != null) {
                appComponent().conversationViewModel.insert(
                    ConversationItem(
                        nativeText = translationText,
                        translatedText = result,
                        user1LanguageItem = inputLanguage!!,
                        user2LanguageItem = outputLanguage!!,
                        roleCheckUser = activeUser
                    )
                )
            }

            // Deduct conversation point
            val adConfig = appComponent().adConfig()
            // A point is charged only while the feature is locked and the balance is positive, so
            // this path never takes it below 0. For example, 3 is written back as 2 under
            // conversation_points, and the toolbar shows whatever getConversationPoints returns
            // afterwards.
            if (!adConfig.isFeatureUnlocked(FeatureStatus.CONVERSATION)) {
                if (adConfig.getConversationPoints() > 0) {
                    val editor = adConfig.preferences.edit()
                    editor.putLong("conversation_points", adConfig.getConversationPoints() - 1)
                    editor.apply()
                    val pointsCollected = adConfig.getConversationPoints()
                    try {
                        binding.toolbarLayout.pointsText.text = pointsCollected.toString()
                        val pointsBuy = appComponent().adConfig().getConversationPoints()
                    } catch (ee: Exception) {
                        logError("initValues", ee)
                    }
                }
            }


        } catch (ae: Exception) {
            logError("setTranslationResultsTAG", ae)
        }
    }

    /**
     * Destroys the banner manager, clears the placeholder and hides it. It is called on a back
     * press while backPressPending is set and when the list becomes empty.
     */
    fun removeBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE
        } catch (ee: Exception) {
            logError("destroyRemoveBanner", ee)
        }
    }

    /**
     * Only requests an ad load; a later mic tap shows the ad once isLoaded is true. For example,
     * with a limit of 3 and the counter at 1, two calls raise it to 3, and the third call resets
     * it to 1 and loads a VOICE_CHAT ad. Errors are swallowed so ad trouble never blocks the mic.
     */
    fun maybeShowVoiceAd() {
        if (mode == 2) {
            try {
                if (AdsHelper.voiceChatCounter >= AdsHelper.voiceChatLimit) {
                    AdsHelper.voiceChatCounter = 1
                    appComponent().interstitialAds().loadAd(InterAdKey.VOICE_CHAT, null)
                } else {
                    AdsHelper.voiceChatCounter++
                }
            } catch (ae: Exception) {
            }
        }
    }

    /**
     * Same counter scheme as maybeShowVoiceAd, but using homeCounter and homeLimit with the HOME
     * key.
     */
    fun maybeShowHomeAd() {
        try {
            if (AdsHelper.homeCounter >= AdsHelper.homeLimit) {
                AdsHelper.homeCounter = 1
                appComponent().interstitialAds().loadAd(
                    InterAdKey.HOME, null
                )
            } else {
                AdsHelper.homeCounter++
            }
        } catch (ae: Exception) {
        }
    }

    /**
     * Records the speaker first, so onTranslationResult stores the item with the right role.
     */
    fun startTranslation(roleCheckUser: Int, text: String) {
        activeUser = roleCheckUser
        if (!(text.isEmpty() && text.isBlank())) {
            // When offline, only a message is shown and the controls stay untouched.
            if (appComponent().network().isConnected()) {


                // Hides the keyboard using the content view's window token; failures are only
                // logged.
                try {
                    (getSystemService(INPUT_METHOD_SERVICE)
                            as
                            InputMethodManager)
                        .hideSoftInputFromWindow(
                            findViewById<View>(android.R.id.content)
                                ?.windowToken,
                            0,
                        )
                } catch (ae: Exception) {
                    logError("hideKeyboard", ae)
                }
                // Input stays disabled until onTranslationResult re-enables it.
                binding.conversationControls.setInputEnabled(false)

                // Role 1 translates inputLanguage to outputLanguage, and role 2 translates the
                // reverse. For example, with en and es, user 2's Spanish is translated into
                // English.
                when (roleCheckUser) {
                    1 -> {
                        binding.conversationControls.setUser1Active(true)
                        translate(
                            text,
                            inputLanguage?.languageCode ?: "en",
                            outputLanguage?.languageCode ?: "en", false
                        )
                    }

                    2 -> {
                        binding.conversationControls.setUser2Active(true)
                        translate(
                            text,
                            outputLanguage?.languageCode ?: "en",
                            inputLanguage?.languageCode ?: "en", false
                        )
                    }
                }
            } else {
                showMessage(getString(R.string.no_internet_error))
            }
        } else {
            showMessage(getString(R.string.translating_empty_message))
        }
    }


    /**
     * Plays the translated text in the listener's language: user 2's for role 1 and user 1's for
     * role 2. Any other role gives canSpeak 0 and a language code of en, so the not-supported
     * message appears.
     */
    override fun onConversationClick(conversationItem: ConversationItem) {
        // Speak the text clicked

        val canSpeak =
            when (conversationItem.roleCheckUser) {
                1 -> {
                    conversationItem.user2LanguageItem.soundSupported
                }

                2 -> {
                    conversationItem.user1LanguageItem.soundSupported
                }

                else -> {
                    0
                }
            }


        val textToSpeak = conversationItem.translatedText


        val languageCode =
            when (conversationItem.roleCheckUser) {
                1 -> {
                    conversationItem.user2LanguageItem.languageCode
                }

                2 -> {
                    conversationItem.user1LanguageItem.languageCode
                }

                else -> {
                    "en"
                }
            }
        Log.d("testingLogsTAG", "translatedText $textToSpeak")
        Log.d("testingLogsTAG", "languageCode $languageCode")


        // Null or empty text stops here with an error, before the support check.
        if (textToSpeak.isNullOrEmpty() && textToSpeak.isNullOrBlank()) {
            showMessage(getString(R.string.sound_translated_text_error))
            return

        }

        // Speech is played only when soundSupported equals 1.
        if (canSpeak == 1) {
            speakText(textToSpeak, languageCode)
        } else {
            showMessage(R.string.language_is_not_supported)
        }
    }

    /**
     * Copies the translated text to the clipboard as plain text; null or empty text shows an error
     * instead.
     */
    override fun onConversationLongClick(conversationItem: ConversationItem) {

        val textToSpeak = conversationItem.translatedText
        if (textToSpeak.isNullOrEmpty() && textToSpeak.isNullOrBlank()) {
            showMessage(getString(R.string.copy_translated_text_error))
            return
        }


        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("simple text", textToSpeak)
            clipboard.setPrimaryClip(clip)
            showMessage(getString(R.string.text_copied_to_clipboard))
        } catch (ae: Exception) {
            showMessage(R.string.common_error_message)
            logError(
                "copyClipboardData", ae
            )
        }
        Log.d("testingLogsTAG", "translatedText ${conversationItem.translatedText}")
    }

    /**
     * Advances the home-ad counter, then leaves the screen. If openFeature is from_splash or
     * from_shortcut, it starts MainActivityAB and finishes; otherwise the normal back action runs.
     * It calls super.onBackPressed because this class's own override would stop at its
     * backPressHandled guard.
     */
    private fun finishOrGoBack() {
        maybeShowHomeAd()
        if (openFeature == "from_splash" || openFeature == "from_shortcut") {
            startActivity(Intent(this@ConversationActivity, MainActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Uses the same routing as finishOrGoBack, but requests a fresh BACK_PRESS exit ad instead of
     * advancing the home counter.
     */
    private fun finishOrGoBackWithAd() {
        appComponent().exitAds().loadAd(InterAdKey.BACK_PRESS, null)
        if (openFeature == "from_splash" || openFeature == "from_shortcut") {
            startActivity(Intent(this@ConversationActivity, MainActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
