/*
 * Runs a two-person spoken translation screen. Each side picks a language and taps its mic, and
 * the recognized speech is translated into the other side's language and stored as a conversation
 * entry that the list shows. Mic taps pass one of two gates chosen by c_2.A. When it equals 2, an
 * interstitial may come first. Otherwise the feature must be unlocked or points must remain, and
 * one point is spent per completed translation. Speech and language picks return through result
 * launchers, and stored items drive the adapter, the empty-state flag and a one-time banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.conversation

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

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.work.z_2

import com.bumptech.glide.c_2
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnConversationItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ConversationItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.LanguageActivity

import a5.AdBannerManager
import a5.InterstitialAdManager
import a5.RewardedAdManager

import b6.ConversationAdapter

import d6.LanguageRepository

import m5.onSafeClick

import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity

import q4.LoadingDialog

import q8.setupMenu

import x5.ActivityConversationBinding

/**
 * Implements the item click listener so the adapter, built with this activity, can route taps to
 * speech playback and long presses to the clipboard.
 */
class ConversationActivity : BaseActivity<ActivityConversationBinding>(
    R.layout.activity_conversation
), OnConversationItemClickListener {

    /**
     * Checked by onBackPressed: while true, the next back press only removes the banner instead of
     * leaving the screen.
     */
    var isBannerShown = false
    private var isBackPressing = false
    /**
     * The same interstitial instance serves the home path, the voice chat path and the mic
     * buttons' isAdReady check.
     */
    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val admobRewarded by lazy { RewardedAdManager() }
    private val admobBannerAds by lazy { AdBannerManager() }
    private var loadingDialog: LoadingDialog? = null
    /**
     * onCreate observes this and calls openMainOrBack only when it emits true.
     */
    private val eventLiveData = EventLiveData()
    /**
     * Lets the banner load only on the first non-empty list. It is never set back to true, so
     * after an empty list destroys the banner, a later non-empty list does not load it again.
     */
    private var isFirstBannerLoad = true

    /**
     * Read from the "app_feature_open" extra in onCreate. "from_splash" and "from_shortcut" make
     * back open MainActivity; any other value uses the default back behavior.
     */
    private var fromScreen: String = "from_home"

    /**
     * Does the same navigation as the leaving branch of onBackPressed, but without the
     * isBackPressing and banner checks. It first takes one step of the home interstitial counter.
     */
    private fun openMainOrBack() {

        showHomeInterstitial()
        when (fromScreen) {
            "from_splash", "from_shortcut" -> {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                finish()
            }

            else -> super.onBackPressed()
        }

    }

    /**
     * The dialog's callback goes to dismissRewardAd. This dialog is reached from the header reward
     * button and from mic taps when no points remain.
     */
    private fun showRewardDialog() {
        DialogHelper.showDialogWithIcon(
            this,
            getString(R.string.unlock_voice_chat),
            R.drawable.ic_reward2
        ) {
            dismissRewardAd()
        }
    }

    private fun dismissRewardAd() {
        try {
            // Skips the ad call once the activity is finishing or destroyed, since the manager is
            // handed this activity.
            if (!isFinishing && !isDestroyed) {
                admobRewarded.dismissAd(this) {
                    dismissRewardAd()
                }
            }
        } catch (e: Exception) {
            z_2.k("hideDialogTAG", e)
        }
    }

    /**
     * Receives the outcome of translateText. It re-enables the mic and clears both speaker
     * highlights before checking the result, so the input bar unlocks even on an error.
     */
    override fun onTranslationResult(
        translationText: String,
        nativeText: StringBuilder,
        translationResult: StringBuilder,
        inputLang: String,
        outputLang: String,
        isComplete: Boolean,
        isPartial: Boolean
    ) {
        super.onTranslationResult(
            translationText,
            nativeText,
            translationResult,
            inputLang,
            outputLang,
            isComplete,
            isPartial
        )

        if (!isFinishing && !isDestroyed) {
            try {
                binding.inputLayout.setMicEnabled(true)
                binding.inputLayout.setUser1Active(false)
                binding.inputLayout.setUser2Active(false)

                // Only a complete, non-blank result is stored. A partial or blank result shows the
                // common error message and spends no points.
                if (isComplete && translationResult.isNotEmpty() && !translationResult.isBlank()) {
                    val translation: String = translationResult.toString()

                    // Stores the user 1 and user 2 language items in fixed order plus activeUser,
                    // which startTranslation set to the speaker, so the item records which
                    // direction was translated.
                    if (user1LanguageItem != null && user2LanguageItem != null) {
                        checklistViewModel().getConversationViewModel().insert(
                            ConversationItem(
                                0L,
                                translationText,
                                translation,
                                user1LanguageItem!!,
                                user2LanguageItem!!,
                                activeUser,
                                1,
                                null
                            )
                        )
                    }


                    val notepad = checklistViewModel().notepadPreferences()
                    // Points are spent only while the feature is locked. With a balance of 3, a
                    // completed translation stores 2 and the header shows 2. At 0 nothing is
                    // subtracted, and the mic gate then leads to the reward dialog.
                    if (!notepad.isFeatureUnlocked(FeatureStatus.CONVERSATION) && notepad.points() > 0) {
                        notepad.updatePoints(notepad.points() - 1)
                        updatePoints(notepad.points())

                    }
                } else {
                    showMessageRes(R.string.common_error_message)
                }


            } catch (e: Exception) {
                z_2.k("setTranslationResultsTAG", e)
            }
        }

    }

    /**
     * Releases the banner, empties its container and hides it. Called when the list becomes empty
     * and on a back press while isBannerShown is true.
     */
    fun destroyBanner() {
        try {
            admobBannerAds.destroy()
            binding.adsBannerPlaceHolder.removeAllViews()
            binding.adsBannerPlaceHolder.visibility = View.GONE

        } catch (e: Exception) {
            z_2.k("destroyRemoveBanner", e)
        }
    }

    fun showVoiceChatInterstitial() {

        // Does nothing unless c_2.A equals 2, the same value that makes the mic buttons use
        // interstitials instead of points.
        if (c_2.A == 2) {
            try {
                Log.d("AdsInformation", "Call Inter Voice Chat")
                // Counts c_2.I up to c_2.H. With c_2.H at 3 and c_2.I at 1, the first two calls
                // raise it to 2 and then 3; the third resets it to 1 and requests the ad, so one
                // call in three shows one.
                if (c_2.I >= c_2.H) {
                    c_2.I = 1
                    // Premium state and connectivity go along with the request. The completion
                    // callback is empty, so nothing here waits on the ad.
                    admobInterstitial.showAd(
                        this,
                        getString(R.string.admob_inter_voice_chat_id),
                        c_2.H,
                        checklistViewModel().notepadPreferences().isPremium(),
                        checklistViewModel().networkHelper().isConnected()
                    ) {

                    }
                } else {
                    c_2.I += 1
                }

            } catch (_: Exception) {
            }

        }

    }

    fun showHomeInterstitial() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // Uses the same counting as the voice chat method, but on c_2.E against c_2.D and
            // without the c_2.A check. It runs on each path that leaves this screen by back
            // navigation.
            if (c_2.E >= c_2.D) {
                c_2.E = 1
                admobInterstitial.showAd(
                    this,
                    getString(R.string.admob_inter_home_id),
                    c_2.b,
                    checklistViewModel().notepadPreferences().isPremium(),
                    checklistViewModel().networkHelper().isConnected()
                ) {

                }
            } else {
                c_2.E += 1
            }

        } catch (_: Exception) {
        }


    }


    override fun onBackPressed() {
        try {
            // isBackPressing is set before any navigation and cleared after a press that only
            // removes the banner or in the catch block, so after leaving later presses skip this body.
            if (!isBackPressing) {
                isBackPressing = true
                // A press while isBannerShown is true only removes the banner and keeps the screen
                // open.
                if (isBannerShown) {
                    destroyBanner()
                    isBannerShown = false
                    isBackPressing = false
                } else {
                    showHomeInterstitial()
                    when (fromScreen) {
                        "from_splash", "from_shortcut" -> {
                            startActivity(Intent(this, MainActivity::class.java))
                            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                            finish()
                        }

                        else -> super.onBackPressed()
                    }
                }
            }

        } catch (_: Exception) {
            isBackPressing = false
        }
    }


    /**
     * Holds -1 until the first startTranslation and then 1 or 2. onTranslationResult reads it, so
     * a result is tagged with the most recent speaker.
     */
    private var activeUser = -1
    private val dpLanguages by lazy { LanguageRepository() }
    private val adapterConversation by lazy { ConversationAdapter(this) }
    /**
     * Null when the repository has no match for the stored code. Callers then fall back to "en"
     * for recognition and translation, and onTranslationResult skips storing.
     */
    var user1LanguageItem: LanguageItem? = null
    var user2LanguageItem: LanguageItem? = null
    /**
     * Called from the speech launchers with 1 or 2. User 1 translates from user 1's language into
     * user 2's, and user 2 the reverse. Connectivity is checked before the UI changes, so offline
     * input only shows a message and keeps the mic enabled.
     */
    private fun startTranslation(user: Int, inputText: String) {
        activeUser = user
        if (inputText.isNotEmpty() || !inputText.isBlank()) {
            if (checklistViewModel().networkHelper().isConnected()) {
                try {
                    // Hides the soft keyboard through the content view's window token. A failure
                    // is caught so the translation still proceeds.
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        findViewById<View>(android.R.id.content)?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    z_2.k("hideKeyboard", e)
                }

                // Stays disabled until onTranslationResult re-enables it, so a second recording
                // cannot start while a translation is pending.
                binding.inputLayout.setMicEnabled(false)

                when (user) {
                    1 -> {
                        binding.inputLayout.setUser1Active(true)
                        translateText(
                            inputText,
                            user1LanguageItem?.languageCode ?: "en",
                            user2LanguageItem?.languageCode ?: "en",
                            false,
                        )
                    }

                    2 -> {
                        binding.inputLayout.setUser2Active(true)
                        translateText(
                            inputText,
                            user2LanguageItem?.languageCode ?: "en",
                            user1LanguageItem?.languageCode ?: "en",
                            false,
                        )
                    }

                }

            } else {
                val messageText = getString(R.string.no_internet_error)
                showMessage(messageText)
            }
        } else {
            val messageText = getString(R.string.translating_empty_message)
            showMessage(messageText)
        }
    }


    /**
     * Wires the header and input buttons, restores both languages, sets up the points display,
     * then observes stored items. The launchers the buttons use are already registered, because
     * they are property initializers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.headerLayout.toolbar)
        binding.headerLayout.btnBack.onSafeClick { onBackPressed() }
        binding.headerLayout.titleText.text = getString(R.string.tool_title_conversation)


        // Sends the current user 1 code to the picker under the same key that permissionLauncher
        // reads back.
        binding.inputLayout.btnUser1Lang.onSafeClick {

            try {
                val intent = Intent(this, LanguageActivity::class.java)
                intent.putExtra(
                    "translation_language_selection",
                    checklistViewModel().notepadPreferences().user1Language
                )
                permissionLauncher.launch(intent)
            } catch (e: Exception) {
                showMessageRes(R.string.error_message)
                z_2.k("onInputLanguageClickTAG", e)
            }

        }


        binding.inputLayout.btnUser1Mic.onSafeClick {

            // When c_2.A equals 2 and an interstitial is ready, it is shown with a callback object
            // tagged USER1. If none is ready, recognition starts at once and the voice chat
            // counter advances.
            if (c_2.A == 2) {
                if (admobInterstitial.isAdReady()) {
                    admobInterstitial.showWithCallback(
                        this@ConversationActivity,
                        TranslatorRepository(
                            this@ConversationActivity,
                            EventCall.USER1
                        )
                    )
                } else {
                    launchSpeechForUser1()
                    showVoiceChatInterstitial()
                }

            } else {
                // Otherwise the feature must be unlocked or at least one point must remain. No
                // point is spent here; onTranslationResult spends it after a completed
                // translation.
                val notepad = checklistViewModel().notepadPreferences()
                if (notepad.isFeatureUnlocked(FeatureStatus.CONVERSATION) || notepad.points() > 0) {
                    launchSpeechForUser1()
                } else {
                    showRewardDialog()
                }
            }

        }


        // Both stored codes are read before either is written, because onInputLanguageChanged
        // overwrites user1Language. Reading it afterwards would give both sides the same language.
        binding.inputLayout.btnLangSwap.onSafeClick {
            val user2 = checklistViewModel().notepadPreferences().user2Language
            val user1 = checklistViewModel().notepadPreferences().user1Language
            onInputLanguageChanged(user2)
            onOutputLanguageChanged(user1)
        }

        binding.inputLayout.btnUser2Lang.onSafeClick {

            try {
                val intent = Intent(this, LanguageActivity::class.java)
                intent.putExtra(
                    "translation_language_selection",
                    checklistViewModel().notepadPreferences().user2Language
                )
                updateLauncher.launch(intent)
            } catch (e: Exception) {
                showMessageRes(R.string.error_message)
                z_2.k("onOutputLanguageClickTAG", e)
            }


        }

        // Applies the same gating as user 1's mic, with USER2 and the user 2 recognizer.
        binding.inputLayout.btnUser2Mic.onSafeClick {
            if (c_2.A == 2) {
                if (admobInterstitial.isAdReady()) {
                    admobInterstitial.showWithCallback(
                        this@ConversationActivity,
                        TranslatorRepository(
                            this@ConversationActivity,
                            EventCall.USER2
                        )
                    )
                } else {
                    launchSpeechForUser2()
                    showVoiceChatInterstitial()
                }

            } else {
                val notepad = checklistViewModel().notepadPreferences()
                if (notepad.isFeatureUnlocked(FeatureStatus.CONVERSATION) || notepad.points() > 0) {
                    launchSpeechForUser2()
                } else {
                    showRewardDialog()
                }
            }


        }

        binding.headerLayout.btnRewardAd.onSafeClick {
            showRewardDialog()
        }

        // Load Saved Languages
        val viewModel = checklistViewModel()
        // Restores both languages from preferences. A code the repository cannot resolve leaves
        // the item null and the button label as the layout set it.
        var language =
            dpLanguages.getLanguage(viewModel.notepadPreferences().user1Language)
        user1LanguageItem = language
        language =
            dpLanguages.getLanguage(viewModel.notepadPreferences().user2Language)
        user2LanguageItem = language


        user1LanguageItem?.let { binding.inputLayout.btnUser1Lang.text = it.languageShortName }
        user2LanguageItem?.let { binding.inputLayout.btnUser2Lang.text = it.languageShortName }


        binding.inputLayout.setUser1Active(false)
        binding.inputLayout.setUser2Active(false)
        binding.inputLayout.setMicEnabled(true)

        // The points counter and reward button are hidden when c_2.A equals 2 or the feature is
        // unlocked. Otherwise the current balance is shown.
        if (c_2.A == 2) {
            binding.headerLayout.pointsText.visibility = View.GONE
            binding.headerLayout.btnRewardAd.visibility = View.GONE
        } else {
            if (viewModel.notepadPreferences().isFeatureUnlocked(FeatureStatus.CONVERSATION)) {
                binding.headerLayout.pointsText.visibility = View.GONE
                binding.headerLayout.btnRewardAd.visibility = View.GONE

            } else {
                binding.headerLayout.pointsText.visibility = View.VISIBLE
                binding.headerLayout.btnRewardAd.visibility = View.VISIBLE
                binding.headerLayout.pointsText.text =
                    viewModel.notepadPreferences().points().toString()
            }
        }


        binding.recyclerView.adapter = adapterConversation

        // Each emission replaces the adapter contents and the empty-state flag, then schedules a
        // scroll to the newest entry.
        checklistViewModel().getConversationViewModel().getItems()
            .observe(this) { conversationItems ->
                adapterConversation.submit(conversationItems)
                binding.isListEmpty = conversationItems.isEmpty()

                // The delayed block rechecks activity state and item count, because the activity
                // can finish or the list can empty during the 500 ms wait.
                runDelayed(500L) {
                    if (!isFinishing && !isDestroyed) {
                        if (adapterConversation.itemCount > 0) {
                            binding.recyclerView.smoothScrollToPosition(adapterConversation.itemCount - 1)
                        }
                    }
                }

                // The banner loads once, on the first non-empty list. It is torn down whenever the
                // list is empty, for example after delete all.
                if (conversationItems.isNotEmpty()) {

                    if (isFirstBannerLoad) {
                        isFirstBannerLoad = false
                        val bannerContainer = binding.adsBannerPlaceHolder
                        admobBannerAds.load(
                            this,
                            bannerContainer,
                            getString(R.string.admob_banner_all_id),
                            c_2.u,
                            checklistViewModel().notepadPreferences().isPremium(),
                            checklistViewModel().networkHelper().isConnected(),
                            BannerType.TOP
                        ) {
                            dismissRewardAd()
                        }
                    }

                } else {
                    destroyBanner()
                }


            }


        // Runs after the observers are set up, and a missing key also yields "from_home".
        try {
            intent.extras?.let {
                fromScreen = it.getString("app_feature_open") ?: "from_home"
            }
        } catch (e: Exception) {
            z_2.k("fetchingValuesFromIntent", e)
        }


        eventLiveData.observe(this) {
            if (it) openMainOrBack()
        }

        loadingDialog = LoadingDialog(this, getString(R.string.loading_advertisement), false)

        // Each creation of the screen advances the voice chat counter once when c_2.A equals 2.
        showVoiceChatInterstitial()

    }


    /**
     * Role 1 reads user 2's language code and sound flag, matching startTranslation's user 1
     * direction, and role 2 the reverse. Any other role gives sound flag 0, which always ends in
     * the not-supported message.
     */
    override fun onConversationItemClick(conversationItem: ConversationItem) {

        val soundSupported = when (conversationItem.roleCheckUser) {
            1 -> conversationItem.user2LanguageItem.soundSupported
            2 -> conversationItem.user1LanguageItem.soundSupported
            else -> 0
        }

        val languageCode = when (conversationItem.roleCheckUser) {
            1 -> conversationItem.user2LanguageItem.languageCode
            2 -> conversationItem.user1LanguageItem.languageCode
            else -> "en"
        }

        Log.d(
            "testingLogsTAG",
            "translatedText ${conversationItem.translatedText}"
        )
        Log.d("testingLogsTAG", "languageCode $languageCode")

        val translatedText = conversationItem.translatedText
        // Null or empty translated text shows an error instead of speaking. Speaking also requires
        // a soundSupported value of exactly 1.
        if (translatedText != null && (translatedText.isNotEmpty() || !translatedText.isBlank())) {
            if (soundSupported == 1) {
                speakTranslatedText(translatedText, languageCode)
            } else {
                showMessageRes(R.string.language_is_not_supported)
            }
        } else {
            val messageText = getString(R.string.sound_translated_text_error)
            showMessage(messageText)
        }

    }

    /**
     * Copies the translated text to the system clipboard as plain text and confirms with a
     * message. A clipboard failure shows the common error instead.
     */
    override fun onConversationItemLongClick(conversationItem: ConversationItem) {

        val translatedText = conversationItem.translatedText
        if (translatedText != null && (translatedText.isNotEmpty() || !translatedText.isBlank())) {

            val clipText = conversationItem.translatedText
            try {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", clipText)
                clipboard.setPrimaryClip(clip)
                showMessage(
                    getString(R.string.text_copied_to_clipboard)
                )
            } catch (e: Exception) {
                showMessage(getString(R.string.common_error_message))
                z_2.k("copyClipboardData", e)
            }

            Log.d(
                "testingLogsTAG",
                "translatedText ${conversationItem.translatedText}"
            )

        } else {
            val messageText = getString(R.string.copy_translated_text_error)
            showMessage(messageText)
        }
    }

    /**
     * Starts free-form recognition in user 1's language, falling back to "en". The result returns
     * through speechLauncher1, which hands it to startTranslation as user 1.
     */
    private fun launchSpeechForUser1() {
        try {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                user1LanguageItem?.languageCode ?: "en"
            )
            speechLauncher1.launch(speechIntent)
        } catch (e: Exception) {
            showMessageRes(R.string.common_error_message)
            z_2.k("onMicClickTAG", e)
        }
    }


    private fun launchSpeechForUser2() {
        try {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                user2LanguageItem?.languageCode ?: "en"
            )
            speechLauncher2.launch(speechIntent)
        } catch (e: Exception) {
            showMessageRes(R.string.common_error_message)
            z_2.k("onMicClickTAG", e)
        }
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. A cancelled pick, missing data or missing extra changes nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            val languageCode = intent.getStringExtra(
                "translation_language_selection"
            )
            languageCode?.let {
                onInputLanguageChanged(it)

            }

        }
    }

    /**
     * Mirrors permissionLauncher for user 2, applying the pick through onOutputLanguageChanged.
     */
    private val updateLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            val languageCode = intent.getStringExtra(
                "translation_language_selection"
            )
            languageCode?.let {
                onOutputLanguageChanged(it)
            }
        }
    }


    /**
     * Saves the code before resolving it. An unknown code is still persisted, while
     * user1LanguageItem becomes null and the button keeps its old label.
     */
    private fun onInputLanguageChanged(languageCode: String) {
        try {
            checklistViewModel().notepadPreferences().user1Language = languageCode
            user1LanguageItem = dpLanguages.getLanguage(languageCode)
            user1LanguageItem?.let { binding.inputLayout.btnUser1Lang.text = it.languageShortName }

        } catch (e: Exception) {
            z_2.k("onInputLanguageChangedTAG", e)
        }
    }

    private fun onOutputLanguageChanged(languageCode: String) {
        try {
            checklistViewModel().notepadPreferences().user2Language = languageCode
            user2LanguageItem = dpLanguages.getLanguage(languageCode)
            user2LanguageItem?.let { binding.inputLayout.btnUser2Lang.text = it.languageShortName }

        } catch (e: Exception) {
            z_2.k("onOutputLanguageChangedTAG", e)
        }
    }

    /**
     * Takes the first entry of the recognizer's result list as the spoken text and translates it
     * as user 1. A cancelled recognition does nothing.
     */
    private val speechLauncher1 = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult
            val spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spoken = spokenText?.get(0)
            spoken?.let {
                startTranslation(
                    1,
                    it
                )
            }

        }
    }


    private val speechLauncher2 = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult
            val spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spoken = spokenText?.get(0)
            spoken?.let {
                startTranslation(
                    2,
                    it
                )
            }

        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trash, menu)
        setupMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Deletes every stored conversation item only after the confirm dialog reports true.
            // The list observer then empties the adapter and destroys the banner.
            R.id.menu_delete_all -> {
                DialogHelper.showConfirmDialog(
                    this,
                    getString(R.string.delete_all_permanently)
                ) {
                    if (it) checklistViewModel().getConversationViewModel().deleteAll()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }


    }

    /**
     * Updates only the header label; callers change the stored balance beforehand.
     */
    fun updatePoints(point: Long) {
        try {
            checklistViewModel()
            binding.headerLayout.pointsText.text = point.toString()
        } catch (e: Exception) {
            z_2.k("initValues", e)
        }

    }

    /**
     * Destroys the banner before the superclass handles destruction; resume and pause are
     * forwarded to the banner the same way.
     */
    override fun onDestroy() {
        admobBannerAds.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }


    /**
     * Passed with the activity to TranslatorRepository when a mic tap shows an interstitial,
     * marking which speaker's mic was tapped.
     */
    enum class EventCall {
        USER1,
        USER2
    }


    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }
}
