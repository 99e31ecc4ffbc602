/*
 * Runs a chat screen where the user picks a reply language, types or dictates a message, and reads
 * the exchange in a list backed by stored history for the current character name. Sending adds a
 * system instruction to the user text and hands it to the API client; pro users also send recent
 * user-role history as context. Non-pro users spend one point per non-empty message, kept in
 * shared preferences under "ai_chat_points", and get it back when a request fails. Both sides of
 * the chat are stored through the chat view model, and a history observer refreshes the list and
 * scrolls to the newest entry. A banner ad is loaded in onCreate and unloaded in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator

import clicks.bindClick
import com.bumptech.glide.hideView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.*
import di.*
import helpers.AdsHelper
import a3.LoadingDialog
import a9.LanguageProvider
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance.EntranceCallback
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatMessage
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChatItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages.LanguageActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.ActivityPremiumYearlyNew
import h9.ActionCallback
import i9.CharacterStubListener
import i9.EditorActionHandler
import i9.RationaleActionListener
import i9.ResultCallback
import i9.SpeechErrorCallback
import k9.BaseActivity
import o6.ActivityAiTranslatorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import y7.RewardedAdManager
import y8.ChatAdapter

/**
 * Implements OnChatItemClickListener so that the chat adapter, which is built with this activity,
 * sends row taps and long presses back to onChatItemClick and onChatItemLongClick.
 */
class AiTranslatorActivity : BaseActivity<ActivityAiTranslatorBinding>(R.layout.activity_ai_translator), OnChatItemClickListener {

    private val bannerViewModel by viewModel<BannerAdViewModel>()
    private val dpLanguages by lazy { LanguageProvider() }
    /**
     * Built lazily on first use in onCreate, with the activity passed in as the row click
     * listener.
     */
    private val adapterChatAi: ChatAdapter by lazy {ChatAdapter(this)}

    private val bannerAdKey by lazy { BannerAdKey.AI_CHAT }
    /**
     * Replaced by the "ai_character_name" extra in onCreate before anything reads it. It picks
     * which stub is inflated, keys the stored history, tags each new chat item and is named in the
     * system instruction.
     */
    private var characterName = "ChatGPT"
    /**
     * handleBackPress compares this with "from_splash" and "from_shortcut" to decide whether to
     * open the main screen instead of going back.
     */
    private var openedFrom = "from_home"
    /**
     * Read by speech recognition, the system instruction and each new chat item. Each of these
     * falls back to "en" or English when it is null.
     */
    var selectedLanguage: LanguageItem? = null
    /**
     * Replaced on every history emission. It is read only when a pro request builds its context.
     */
    private var chatHistory: List<ChatAiItem> = ArrayList()


    private val admobRewarded by lazy { RewardedAdManager() }

    /**
     * Both launchers are created as fields because AndroidX requires registerForActivityResult to
     * be called before the activity is started. Results go to ResultCallback, with 0 here and 1
     * for the permission launcher.
     */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 1))

    companion object {
        // Used as the lower bound on itemCount, so the list scrolls only when it holds at least
        // one item.
        private const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding){

            setSupportActionBar(includeHeader.toolbar)
            includeHeader.btnBack.bindClick { onBackPressed() }
            includeHeader.title.text = getString(R.string.ai_language_learning_assistant)

            // A missing bundle or a missing key leaves the defaults set on the fields.
            intent.extras?.let { bundle ->
                characterName = bundle.getString("ai_character_name") ?: "ChatGPT"
                openedFrom = bundle.getString("app_feature_open") ?: "from_home"

            }

            languageSelector.btnLanguage.bindClick {
                try {
                    val intent = Intent(this@AiTranslatorActivity, LanguageActivity::class.java)
                    // Sends the stored chat language code, defaulting to "en", so the picker can
                    // mark the current choice.
                    intent.putExtra("translation_language_selection", appComponent.preferences.sharedPreferences.getString("aiChatLanguageCode", "en") ?: "en")
                    languageLauncher.launch(intent)
                }catch (e : Exception){
                    showMessage(R.string.error_message)
                    logError("onAiLanguageClick", e)

                }
            }

            inputBar.apply {
                btnMic.bindClick {
                    hideKeyboard()

                    // The network check comes before the permission flow, so no permission prompt
                    // appears while offline.
                    if (appComponent.networkManager.isNetworkAvailable().not()){
                        showMessage(getString(R.string.no_internet_error))
                        return@bindClick
                    }

                    when {
                        // Three cases: when permission is already held, recognition starts at
                        // once; when a rationale is due, a snackbar with an OK action is shown;
                        // otherwise the system prompt is launched and its result goes to
                        // permissionLauncher.
                        ContextCompat.checkSelfPermission(this@AiTranslatorActivity, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED -> {
                                    // Permission is already granted, start speech recognition
                                    startSpeechRecognition()
                                }
                        ActivityCompat.shouldShowRequestPermissionRationale(this@AiTranslatorActivity, Manifest.permission.RECORD_AUDIO) -> {
                            // Skips the snackbar while the activity is finishing or destroyed, so
                            // no view is attached to a window that is going away.
                            if (!isFinishing && !isDestroyed) {
                                try {
                                    Snackbar.make(
                                        findViewById<View>(android.R.id.content),
                                        getString(R.string.permission_rationale_audio),
                                        Snackbar.LENGTH_LONG
                                    ).setAction(
                                        getString(R.string.ok),
                                        RationaleActionListener(this@AiTranslatorActivity, 0)
                                    ).show()
                                } catch (e: Exception) {
                                    logError("showSnackbarTAG", e)
                                }
                            }
                        }
                        else -> {
                            runSafely("askForAudioPermission") {
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        }
                    }


                }
                btnSend.bindClick {
                    sendMessage()
                }
                // The keyboard action key is handled by EditorActionHandler, with index 0.
                messageInput.setOnEditorActionListener(
                    EditorActionHandler(this@AiTranslatorActivity, 0)
                )

            }
            limitBanner.btnRemoveLimit.bindClick {
                startActivity(Intent(this@AiTranslatorActivity, ActivityPremiumYearlyNew::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
            includeHeader.btnRewardAd.bindClick {
                // Opens the premium screen only when the points count is zero or below; with
                // points left, this click does nothing here.
                if (appComponent.preferences.points <= 0){
                    val intent = Intent(this@AiTranslatorActivity, ActivityPremiumYearlyNew::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                }
            }

            getNowBanner.btnGetNow.bindClick {
                val intent = Intent(this@AiTranslatorActivity, ActivityPremiumYearlyNew::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }

            // Loads the saved language, sets up the points header and limit banner, and inflates
            // one of the two stubs.
            runSafely("initValues") {
                val language = appComponent.preferences.sharedPreferences.getString("aiChatLanguageCode", "en")
                selectedLanguage = dpLanguages.getLanguage(language ?: "en")

                // Pro users see no points count and no reward button. Everyone else sees the
                // count, and the limit state turns on when it is zero or below.
                if (appComponent.preferences.pro(FeatureStatus.AI_CHAT)) {
                    includeHeader.points.visibility = View.GONE
                    includeHeader.btnRewardAd.visibility = View.GONE
                    showLimitVisibility(false)
                } else {
                    includeHeader.points.visibility = View.VISIBLE
                    includeHeader.btnRewardAd.visibility = View.VISIBLE
                    includeHeader.points.text = appComponent.preferences.points.toString()
                    showLimitVisibility(appComponent.preferences.points <= 0)
                }

                selectedLanguage?.let { item ->
                    languageSelector.btnLanguage.text = item.languageShortName
                    languageSelector.ivFlag.loadImageWithGlide(item.countryFlag)
                }
                setChatEmpty(false)
                // An exact match on "ChatGPT" inflates the translator stub; any other name
                // inflates the character stub. That listener is set before inflate so that it
                // receives the inflation.
                if (characterName == "ChatGPT") {
                    aiTranslatorStub.viewStub?.inflate()
                    firebaseLogEvent("ai_translator_screen")
                } else {
                    characterStub.setOnInflateListener(CharacterStubListener(this@AiTranslatorActivity))

                    characterStub.viewStub?.inflate()
                    firebaseLogEvent("ai_character_screen")
                }
            }
            chatList.adapter = adapterChatAi

            // The three banner observers are registered before loadBanner is called below, so the
            // view model's results reach the container.
            bannerViewModel.bannerLoaded.observe(this@AiTranslatorActivity) {
                flBannerAIChat.addBannerView(it)
            }
            bannerViewModel.bannerCleared.observe(this@AiTranslatorActivity) {
                flBannerAIChat.hideView()
            }
            bannerViewModel.bannerRemoved.observe(this@AiTranslatorActivity) {
                flBannerAIChat.removeAllViews()
            }
            // History is looked up by characterName, so it must already hold the extra's value. On
            // each emission the list is submitted and the empty state is set; 500 ms later the
            // list scrolls to the last item. With 5 items, for example, it scrolls to position 4.
            appComponent.aiChatViewModel.value.getAiChatHistory(characterName).observe(this@AiTranslatorActivity) { list ->
                chatHistory = if (list.isNotEmpty()) list else ArrayList()
                runSafely("chatListValidationTAG") {
                    setChatEmpty(list.isEmpty())
                }
                adapterChatAi.submitList(list)
                runDelayed(500) {
                    runSafely("initViewModelTAG") {
                        if (adapterChatAi.itemCount > DEFAULT_INDEX) {
                            chatList.smoothScrollToPosition(adapterChatAi.itemCount.minus(1))
                        }
                    }
                }
            }

            LoadingDialog(this@AiTranslatorActivity, getString(R.string.loading_advertisement), false)
            // Requests a banner for the AI_CHAT key; the observers above add it, hide the
            // container or clear it.
            bannerViewModel.loadBanner(AdView(this@AiTranslatorActivity), bannerAdKey)

        }
    }

    /**
     * Shows the back-press interstitial and then leaves. When the screen was opened from the
     * splash or a shortcut, it starts the main screen and finishes. Otherwise it calls the
     * superclass back handling directly, which skips this class's onBackPressed override and its
     * ad counter.
     */
    fun handleBackPress() {
        appComponent.interstitialAds.show(InterAdKey.BACK_PRESS, null)
        if (openedFrom == "from_splash" || openedFrom == "from_shortcut"){
            startActivity(Intent(this, MainActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // Hides the text input and send button while speech is being recorded
    fun setListeningState(isListening: Boolean) {
        runSafely("chatListValidationTAG") {
            val inputBar = binding.inputBar
            if (isListening) {
                inputBar.inputContainer.visibility = View.GONE
                inputBar.btnSend.visibility = View.GONE
                inputBar.listeningView.visibility = View.VISIBLE
            } else {
                inputBar.inputContainer.visibility = View.VISIBLE
                inputBar.btnSend.visibility = View.VISIBLE
                inputBar.listeningView.visibility = View.GONE
            }
        }
    }

    fun startSpeechRecognition() {
        val preferredLanguage = selectedLanguage?.languageCode ?: "en"
        // The error callback is set before start so that errors during start are reported to it.
        // If speechHelper is null, nothing starts.
        speechErrorCallback = SpeechErrorCallback(this, 0)
        speechHelper?.start(preferredLanguage)
    }
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = findViewById<View>(android.R.id.content)
            // Hides the soft keyboard using the window token of the root content view. Failures
            // are only logged.
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }catch (e : Exception){
            logError("hideKeyboard",e)
        }

    }

    fun sendMessage() {
        hideKeyboard()
        // Sends the raw field text; emptiness is checked inside sendChatRequest.
        sendChatRequest(binding.inputBar.messageInput.text.toString())
    }

    /**
     * Checks run in this order: network, then points for non-pro users, then empty text. Only then
     * are the messages built, the user message stored and the request sent. Every failed check
     * shows a message and returns.
     */
    private fun sendChatRequest(chatText: String) {

        if (appComponent.networkManager.isNetworkAvailable()){
            if (appComponent.preferences.pro(FeatureStatus.AI_CHAT).not()){
                // At zero points the limit banner is shown and the premium screen opens through
                // showLimitState(true). This returns before any point is taken, and it does so
                // even when the text is empty.
                if (appComponent.preferences.points <= 0){
                    binding.limitBanner.limitContainer.visibility = View.VISIBLE
                    showLimitState(true)
                    return
                }
                // The point is taken only for non-empty text, before the request. A failed
                // request gives it back through showLimitState(false), which calls
                // increaseAiPoints().
                if (chatText.isNotEmpty()) decreaseAiPoints()
            }
            if (chatText.isNotEmpty()){

                // The system message asks for replies in the selected language's short name and in
                // the character's persona, or in English when no language is selected.
                val predefinedMessage = selectedLanguage?.let {
                    "Reply all chats only in ${it.languageShortName} and consider yourself as $characterName personality"
                } ?: "Reply all chats only in English language and consider yourself as $characterName personality"

                val finalMessages = listOf(
                    ChatMessage(role = "system", content = predefinedMessage),
                    ChatMessage(role = "user", content = chatText)
                )

                // The user message is stored before the request, so the observer shows it even
                // when the request later fails.
                createChatItem(role = "user", content = chatText)

                if (appComponent.preferences.pro(FeatureStatus.AI_CHAT)){
                    // Takes the last 20 stored items and keeps only the user-role ones, so earlier
                    // assistant replies are never sent. For example, 20 alternating items give 10
                    // user messages; the system and new user messages follow, for 12 in total.
                    val userMessages = chatHistory
                        .takeLast(20)
                        .filter { it.role == "user" }
                        .map { ChatMessage(role = it.role, content = it.content) }
                        .toMutableList()

                    userMessages.addAll(finalMessages)

                    // Clears the input, hides the limit banner and disables the mic and send
                    // buttons until the callback runs.
                    setRequestInProgress(true)

                    // The callback first re-enables input, which also hides the limit banner; the
                    // error branch then shows the banner again. Swapping that order would leave
                    // the banner hidden.
                    appComponent.openApiClient.value.getChatCompletion(userMessages) { response, error ->
                        setRequestInProgress(false)
                        if (error != null) {
                            // Handle the error
                            Log.e("ChatGPTTAG", "getChatCompletion: ${error.message}")
                            try {
                                binding.limitBanner.limitContainer.visibility = View.VISIBLE
                                // With limitNew false, showLimitState shows the error text, hides
                                // the remove-limit button and adds one point back for non-pro users.
                                showLimitState(false)
                            } catch (e: Exception) {
                                logError(e.message.toString(), e)
                            }

                        } else {
                            response?.let {
                                // Get the response content
                                val reply = it.choices[0].message.content
                                Log.d("ChatGPTTAG", "processReply: $reply")

                                createChatItem(role = "assistant", content = reply)

                            }
                        }
                    }
                }else{
                    // Non-pro requests send only the system and user messages, with no history.
                    setRequestInProgress(true)
                    appComponent.openApiClient.value.getChatCompletion(finalMessages) { response, error ->
                        setRequestInProgress(false)
                        if (error != null) {
                            // Handle the error
                            Log.e("ChatGPTTAG", "getChatCompletion: ${error.message}")
                            try {
                                binding.limitBanner.limitContainer.visibility = View.VISIBLE
                                showLimitState(false)
                            } catch (e: Exception) {
                                logError(e.message.toString(), e)
                            }
                        } else {
                            response?.let {
                                // Get the response content
                                val reply = it.choices[0].message.content
                                Log.d("ChatGPTTAG", "processReply: $reply")
                                createChatItem(role = "assistant", content = reply)

                            }
                        }
                    }
                }
                hideKeyboard()

            }else{
                showMessage(getString(R.string.ai_chat_empty_message))
            }
        }else{
            showMessage(getString(R.string.no_internet_error))
        }

    }

    /**
     * Each item is tagged with the character name and the current language code, falling back to
     * "en". The long-press handler later uses that stored code to decide whether to speak the
     * item.
     */
    private fun createChatItem(role: String, content: String) {
        val chatItem = ChatAiItem(
            characterName = characterName,
            role = role,
            content = content,
            languageCode = selectedLanguage?.languageCode ?: "en"
        )
        // Stores the item through the chat view model. The list updates when the history observer
        // sees the new data.
        appComponent.aiChatViewModel.value.insert(chatItem)
    }



    /**
     * Both states clear the message field and hide the limit banner. Only the progress view, the
     * button enabled flags and the send button background differ.
     */
    private fun setRequestInProgress(isInProgress : Boolean) {

        runSafely ("chatRequestUIValidationTAG") {
            val inputBar = binding.inputBar

            inputBar.messageInput.setText("")
            binding.limitBanner.limitContainer.visibility = View.GONE

            val micButton = inputBar.btnMic
            val sendButton = inputBar.btnSend

            if (isInProgress){

                binding.limitBanner.progress.visibility = View.VISIBLE


                micButton.isEnabled = false
                sendButton.isEnabled = false

                sendButton.setBackgroundResource(R.drawable.bg_circle_button_disable)
            }else{

                binding.limitBanner.progress.visibility = View.GONE

                micButton.isEnabled = true
                sendButton.isEnabled = true

                sendButton.setBackgroundResource(R.drawable.bg_circle_button_enable)
            }
        }
    }

    /**
     * With limitNew true, it shows the limit text and the remove-limit button, then opens the
     * premium screen.
     */
    private fun showLimitState(limitNew: Boolean) {

        with(binding.limitBanner){
            if (limitNew){

                limitMessage.text = getString(R.string.ai_limit_message)

                btnRemoveLimit.visibility = View.VISIBLE

                val intent = Intent(this@AiTranslatorActivity, ActivityPremiumYearlyNew::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)

            }else{

                limitMessage.text = getString(R.string.ai_error_message)

                btnRemoveLimit.visibility = View.GONE

                if (appComponent.preferences.pro(FeatureStatus.AI_CHAT).not()) {
                    increaseAiPoints()
                }
            }
        }

    }
    /**
     * Writes the stored count plus one under "ai_chat_points", so 0 becomes 1. The header is then
     * refreshed from preferences.points, read after the write.
     */
    private fun increaseAiPoints() {
        val preferences = appComponent.preferences
        val points = preferences.points + 1
        preferences.sharedPreferences.edit().putLong("ai_chat_points", points).apply()
        updatePointsText(preferences.points)
    }

    /**
     * Writes the stored count minus one, so 3 becomes 2. sendChatRequest calls this only after
     * checking that points are above zero; going from 1 to 0 turns on the limit state through
     * updatePointsText.
     */
    private fun decreaseAiPoints() {
        val preferences = appComponent.preferences
        val points = preferences.points - 1
        preferences.sharedPreferences.edit().putLong("ai_chat_points", points).apply()
        updatePointsText(appComponent.preferences.points)
    }

    private fun updatePointsText(points: Long) {
        runSafely("initValues") {
            binding.includeHeader.points.text = points.toString()
            // The limit state is worked out again from the stored points, not from the argument.
            showLimitVisibility(appComponent.preferences.points <= 0)
        }
    }

    private fun showLimitVisibility(isVisible: Boolean) {
        // Passes the flag to the layout's limitReached binding variable, which controls the limit
        // views.
        binding.setLimitReached(isVisible)
    }

    @SuppressLint("LogNotTimber")
    override fun onBackPressed() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // Counts back presses until the counter reaches the threshold, then shows the home
            // interstitial and resets the counter to 1. With a threshold of 3 and a counter
            // starting at 1, the third press shows it. Any exception here is ignored so that back
            // handling still goes on.
            if (AdsHelper.counter >= AdsHelper.threshold) {
                AdsHelper.counter = 1
                appComponent.homeInterstitialAds.show(InterAdKey.HOME, null)
            } else {
                AdsHelper.counter++
            }
        }catch (e : Exception){
        }

        // The back-press interstitial is shown with EntranceCallback, index 7; this method does
        // not call the superclass back handling itself.
        appComponent.interstitialAds.showWithCallback(this, InterAdKey.BACK_PRESS, EntranceCallback(this, 7))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_delete_all, menu)
        // AdsHelper.setupMenu gets the inflated menu after the delete-all item has been added.
        AdsHelper.setupMenu(this, menu)
        return true
    }
    override fun onDestroy() {
        // Unloads the banner for this key before the superclass teardown.
        bannerViewModel.unloadBanner(bannerAdKey)
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete_all -> {
                val description = getString(R.string.delete_all_permanently)
                // Asks for confirmation before deleting; the answer goes to ActionCallback with
                // index 0.
                DialogHelper.show(
                    this, description, ActionCallback(this, 0)
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onChatItemClick(chatAiItem: ChatAiItem) {
        val finalTranslatedText = chatAiItem.content
        // Null, empty or whitespace-only content is not copied.
        if (finalTranslatedText.isNullOrEmpty() || finalTranslatedText.isNullOrBlank()) {
            showMessage(getString(R.string.copy_translated_text_error))
            return
        }
        else {
            val text = chatAiItem.content
            // Copies the item's content and confirms with a message.
            copyClipboardData(text)
            showMessage(getString(R.string.text_copied_to_clipboard))
        }
    }

    override fun onChatItemLongClick(chatAiItem: ChatAiItem) {
        val finalTranslatedText = chatAiItem.content
        // As in the click handler, null, empty or whitespace-only content is rejected here.
        if (finalTranslatedText.isNullOrEmpty() || finalTranslatedText.isNullOrBlank()) {
            showMessage(getString(R.string.sound_translated_text_error))
        }
        else {

            // Support is checked on the language stored with the message, which speech also
            // uses.
            if (dpLanguages.getLanguage(chatAiItem.languageCode).soundSupported == 1){
                // Speaks the content in the language stored with the message, not in the language
                // currently selected.
                speak(chatAiItem.content,chatAiItem.languageCode)
            }else{
                showMessage(R.string.language_is_not_supported)
            }
        }
    }
}
