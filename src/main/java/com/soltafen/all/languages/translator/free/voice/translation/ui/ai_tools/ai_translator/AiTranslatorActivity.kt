/*
 * Runs a chat screen where the user writes or dictates a message, a chat-completion client answers
 * in a chosen language while playing a named character, and every exchange is stored per character
 * in a database. User and assistant turns are written through the database view model, and its
 * observed query refreshes the list, the empty state and the history snapshot used for later
 * prompts. While the feature is locked, each sent message spends one stored chat point; a failed
 * request refunds it, and running out shows the limit panel and an unlock dialog. Voice input
 * depends on network and microphone permission, and tapping an item speaks its text while a long
 * press copies it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ai_translator

import adapters.ChatAiAdapter
import ads.InterstitialAdManager
import ads.RewardedAdManager
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.ai.model.ChatMessage
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks.OnChatItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChatAiItem
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.languages.LanguageActivity
import data.LanguageDataProvider
import databinding.ActivityAiTranslatorBinding
import dialogs.LoadingDialog
import extensions.clickWithDebounce
import images.loadImage
import menus.styleMenuItems
import speech.SpeechCallback

class AiTranslatorActivity : BaseActivity<ActivityAiTranslatorBinding>(R.layout.activity_ai_translator),OnChatItemClickListener {

    /**
     * Null until a language is resolved from the saved code, or when the code matches no known
     * language; callers then fall back to "en" or an English prompt.
     */
    private var selectedLanguage: LanguageItem? = null
    private val dpLanguages by lazy {
        LanguageDataProvider()
    }
    private val adapterChatAi by lazy {
        ChatAiAdapter(this)
    }
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Keys the stored chats (query, insert and delete) and is built into the system prompt, so the
     * same name must be used everywhere for one conversation.
     */
    private var characterName: String = "ChatGPT"
    /**
     * Read only by onBackPressed to decide whether going back opens MainActivity or uses the
     * default back behaviour.
     */
    private var openedFrom: String = "from_home"
    /**
     * Latest list emitted by the database observer, kept so sendChat can replay recent history
     * without its own query; it is never null, because empty or null results become an empty list.
     */
    private var chatList: List<ChatAiItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        binding.layoutToolbar.btnBack.clickWithDebounce { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.tool_title_ai_translator)

        // Extras are optional, and each missing key keeps its default, so an Intent without extras
        // opens the default character from home.
        val extras = intent.extras
        if (extras!=null){
            characterName = extras.getString("ai_character_name")?:"ChatGPT"
            openedFrom = extras.getString("app_feature_open")?:"from_home"
        }

        // Sends the current saved code so the picker can mark it; the picked result is handled in
        // speechLauncher.
        binding.layoutLanguage.btnLanguage.clickWithDebounce {
            try {
                val i = Intent(this, LanguageActivity::class.java)
                val value = chatViewModel.preferences.sharedPreferences
                    .getString("aiChatLanguageCode", "en")?:"en"
                i.putExtra("translation_language_selection", value)
                speechLauncher.launch(i)
            }catch (s:Exception){
                showMessage(R.string.error_message)
                Log.e("onAiLanguageClick",s.message.toString(),s)
            }
        }

        // The keyboard is hidden first so the listening view is not covered. After that, the
        // network check comes before any permission step, so with no internet the user is never
        // asked for the microphone.
        binding.layoutChatInput.btnMic.clickWithDebounce {

            try {
                //Hide keyboard
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    findViewById<View?>(android.R.id.content)?.windowToken,
                    0
                )

            }catch (s:Exception){
                Log.e("hideKeyboard",s.message.toString(),s)
            }

            if (chatViewModel.internetHelper.isConnected()) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startVoiceRecognition()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // Once the rationale applies, the permission is requested only when the user
                    // taps OK on the snackbar.
                    val okButtonClickListener = View.OnClickListener {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }

                    // Guards against showing a snackbar on an activity that is closing or already
                    // destroyed.
                    if (!isFinishing && !isDestroyed) {
                        try {
                            Snackbar.make(
                                findViewById<View>(android.R.id.content),
                                getString(R.string.permission_rationale_audio),
                                Snackbar.LENGTH_LONG
                            ).setAction(getString(R.string.ok), okButtonClickListener).show()
                        } catch (s: Exception) {
                            Log.e("showSnackbarTAG", s.message.toString(), s)
                        }
                    }
                } else {
                    // Covers the first request and the case where no rationale is needed; the
                    // result arrives in permissionLauncher.
                    try {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    } catch (s: Exception) {
                        Log.e("askForAudioPermission", s.message.toString(), s)
                    }
                }
            } else {
                showToast(getString(R.string.no_internet_error))
            }
        }

        binding.layoutChatInput.btnSend.clickWithDebounce {

            try {
                //Hide keyboard
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    findViewById<View?>(android.R.id.content)?.windowToken,
                    0
                )

            }catch (s:Exception){
                Log.e("hideKeyboard",s.message.toString(),s)
            }

            onSendClick()
        }

        // The send button state is checked because setRequestUi disables it while a reply is
        // pending, so pressing the keyboard action cannot start a second request. Returning true
        // consumes only the send action.
        binding.layoutChatInput.etMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (binding.layoutChatInput.btnSend.isEnabled) onSendClick()
                true
            } else
                false
        }

        binding.layoutLimit.btnRemoveLimit.clickWithDebounce { showUnlockDialog() }
        binding.layoutToolbar.btnRewardAd.clickWithDebounce { showUnlockDialog() }

        try {

            val viewModel = chatViewModel
            val repository = dpLanguages

            val languageCode = viewModel.preferences.sharedPreferences
                .getString("aiChatLanguageCode", "en")?:
            "en"

            selectedLanguage = repository.getLanguageByCode(languageCode)

            // When the feature is unlocked, points have no meaning, so the counter and the reward
            // button are hidden; otherwise the stored balance is shown.
            if (viewModel.preferences.isFeatureUnlocked(FeatureStatus.AI_CHAT)){
                binding.layoutToolbar.tvPoints.visibility = View.GONE
                binding.layoutToolbar.btnRewardAd.visibility = View.GONE
            }else{
                binding.layoutToolbar.tvPoints.visibility = View.VISIBLE
                binding.layoutToolbar.btnRewardAd.visibility = View.VISIBLE
                binding.layoutToolbar.tvPoints.text = viewModel.preferences.getChatPoints().toString()
            }

            selectedLanguage?.let {
                binding.layoutLanguage.btnLanguage.text = it.languageShortName
                binding.layoutLanguage.ivFlag.loadImage(it.countryFlag)
            }
            // Starts in the non-empty state; the database observer below sets the real state once
            // the first result arrives.
            binding.setIsChatEmpty(false)

            // The default character name inflates its own header stub and any other name inflates
            // the character stub; the safe call skips inflation when no stub object is available.
            if (characterName == "ChatGPT"){
                binding.stubChatGpt.viewStub?.inflate()

            }else{
                binding.stubCharacter.setOnInflateListener { _, _ -> }
                binding.stubCharacter.viewStub?.inflate()
            }

        } catch (s: Exception) {
            Log.e("initValues", s.message.toString(), s)
        }

        binding.rvChat.adapter = adapterChatAi

        // Fires on every database change for this character, so inserts from addChatItem and
        // deletes from the menu both refresh the list here.
        chatViewModel.chatDatabaseViewModel.getChatsByCharacter(characterName).observe(this) { dataModel ->

            chatList = if (!dataModel.isNullOrEmpty()) {
                dataModel
            }else{
                ArrayList()
            }

            try {

                if (dataModel.isEmpty()){
                    binding.setIsChatEmpty(true)
                }else{
                    binding.setIsChatEmpty(false)
                }
            }catch (s:Exception){
                Log.e("chatListValidationTAG",s.message.toString(),s)
            }

            adapterChatAi.updateList(dataModel)

            // The 500 ms delay lets the adapter lay out the new items before scrolling to the last
            // one; with an empty list nothing scrolls.
            runDelayed(500L) {
                try {
                    if (adapterChatAi.itemCount > 0) {
                        binding.rvChat.smoothScrollToPosition(adapterChatAi.itemCount - 1)
                    }
                }catch (ex:java.lang.Exception){
                    Log.e("initViewModelTAG",ex.message.toString(),ex)
                }
            }
        }

        mLoadingDialog = LoadingDialog(this, this.getString(R.string.loading_advertisement), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_all, menu)
        styleMenuItems(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // Deletion happens only after the user confirms. The observer then receives an empty
            // list and switches the screen to its empty state.
            R.id.menu_delete_all -> {

                DialogHelper.showDeleteDialog(this,getString(R.string.delete_all_permanently)) {
                    chatViewModel.chatDatabaseViewModel.deleteChats(characterName)
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Writes to the database only. The UI changes later when the observed query emits, so a new
     * item does not appear in chatList right away. The language code is stored with the item, and
     * onChatItemClick uses it for speech.
     */
    private fun addChatItem(role: String, content: String) {
        chatViewModel.chatDatabaseViewModel.insertChat(
            ChatAiItem(
                characterName = characterName,
                role = role,
                content = content,
                languageCode = selectedLanguage?.languageCode?: "en"
            )
        )
    }

    /**
     * When true, the text input and send button are replaced by the listening view while speech is
     * captured; when false, the input comes back.
     */
    fun setChatListVisible(hidePoints: Boolean){
        try {
            val w1 = binding.layoutChatInput
            if (hidePoints) {
                w1.inputContainer.visibility = View.GONE
                w1.btnSend.visibility = View.GONE
                w1.listeningView.visibility = View.VISIBLE
            } else {
                w1.inputContainer.visibility = View.VISIBLE
                w1.btnSend.visibility = View.VISIBLE
                w1.listeningView.visibility = View.GONE
            }
        }catch (s:Exception){
            Log.e("chatListValidationTAG", s.message.toString(), s)
        }
    }

    /**
     * Called with true before a request and with false in its callback. Both calls clear the input
     * box and hide the limit panel; true also shows the typing progress and disables the mic and
     * send buttons so only one request runs at a time.
     */
    fun setRequestUi(bool: Boolean){

        val w1 = try {
            val input = binding.layoutChatInput
            input.etMessage.setText("")
            binding.layoutLimit.limitContainer.visibility = View.GONE
            input
        } catch (s: Exception) {
            Log.e("chatRequestUIValidationTAG", s.message.toString(), s)
            return
        }

        val btnVoice = w1.btnMic
        val btnSend = w1.btnSend

        try {
            if (bool){
                binding.layoutLimit.progressTyping.visibility = View.VISIBLE
                btnVoice.isEnabled = false
                btnSend.isEnabled = false
                btnSend.setBackgroundResource(R.drawable.bg_circle_button_disable)
            }else{
                binding.layoutLimit.progressTyping.visibility = View.GONE
                btnVoice.isEnabled = true
                btnSend.isEnabled = true
                btnSend.setBackgroundResource(R.drawable.bg_circle_button_enable)
            }

        }catch (s:Exception){
            Log.e("chatRequestUIValidationTAG",s.message.toString(),s)
        }
    }

    /**
     * True means the user has no points: the limit text and remove-limit button are shown and the
     * unlock dialog opens. False means the request failed: the error text is shown and one point
     * is added back. For example, a balance of 2 after sending becomes 3 again.
     */
    fun showLimitOrError(bool: Boolean){

        val w2 = binding.layoutLimit

        if (bool) {
            w2.tvLimitMessage.text = getString(R.string.ai_limit_message)
            w2.btnRemoveLimit.visibility = View.VISIBLE
            showUnlockDialog()
        } else {
            w2.tvLimitMessage.text = getString(R.string.ai_error_message)
            w2.btnRemoveLimit.visibility = View.GONE
            val preferences = chatViewModel.preferences
            val points = preferences.getChatPoints() + 1
            val editor = preferences.sharedPreferences.edit()
            editor.putLong("ai_chat_points", points)
            editor.apply()
            updatePointsText(preferences.getChatPoints())
        }
    }

    /**
     * The callback is set before listening starts, so start, result and error events can switch
     * the input area and fill the message box with the recognized text, which the user still has
     * to send. Nothing happens when speechHelper is null.
     */
    private fun startVoiceRecognition() {
        val languageCode = selectedLanguage
            ?.languageCode?: "en"

        speechCallback = object : SpeechCallback {
            override fun onSpeechStarted() {
                setChatListVisible(true)
            }

            override fun onSpeechResult(text: String) {
                setChatListVisible(false)
                binding.layoutChatInput.etMessage.setText(text)
            }

            override fun onError(message: String) {
                setChatListVisible(false)
                showToast(message)
            }
        }

        val helper = speechHelper
        if (helper != null) {
            val recognizer = helper.n
            val context = helper.k as Context?
            val granted = context != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            val tag = helper.m
            val callback = helper.l
            // Permission is checked again here because recognition can also start from other
            // paths; a missing permission is reported through the callback instead of starting.
            if (!granted) {
                (callback as SpeechCallback).onError("Microphone permission not granted")
                Log.e(tag as String?, "Microphone permission not granted")
            } else {
                try {
                    // Uses the free-form language model with the selected language code,
                    // defaulting to "en" when no language is set.
                    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                    intent.putExtra("android.speech.extra.LANGUAGE", languageCode)
                    (recognizer as SpeechRecognizer).setRecognitionListener(helper.o as RecognitionListener)
                    recognizer.startListening(intent)
                } catch (e: Exception) {
                    (callback as SpeechCallback).onError(e.message.toString())
                    Log.e(tag as String?, e.message.toString())
                }
            }
        }
    }

    /**
     * Handles the language picker result. A null or empty code is ignored, so cancelling keeps the
     * current language; a valid code is saved for later sessions and updates the button and flag.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { output ->
        if (output.resultCode == RESULT_OK) {
            val code = output.data?.getStringExtra("translation_language_selection")

            if (!code.isNullOrEmpty()) {
                val editor = chatViewModel.preferences.sharedPreferences.edit()
                editor.putString("aiChatLanguageCode", code)
                editor.apply()
                selectedLanguage = dpLanguages.getLanguageByCode(code)

                selectedLanguage?.let {
                    binding.layoutLanguage.btnLanguage.text = it.languageShortName
                    binding.layoutLanguage.ivFlag.loadImage(it.countryFlag)
                }
            }
        }
    }

    private fun onSendClick(){

        val message = binding.layoutChatInput.etMessage.text.toString()
        sendChat(message)
    }

    /**
     * Checks network first, then points, then whether the message is empty. A point is spent only
     * when the feature is locked, the balance is above 0 and the message is not empty. A zero
     * balance stops here even for an empty message, with the limit panel shown and no request
     * sent.
     */
    fun sendChat(message:String){

        val vm = chatViewModel

        if (vm.internetHelper.isConnected()) {

            if (!vm.preferences.isFeatureUnlocked(FeatureStatus.AI_CHAT)) {
                if (vm.preferences.getChatPoints()<=0) {
                    binding.layoutLimit.limitContainer.visibility = View.VISIBLE
                    showLimitOrError(true)
                    return
                } else if (message.isNotEmpty()) {
                    val preferences = vm.preferences
                    val points = preferences.getChatPoints() - 1
                    val editor = preferences.sharedPreferences.edit()
                    editor.putLong("ai_chat_points", points)
                    editor.apply()
                    updatePointsText(vm.preferences.getChatPoints())
                }

            }

            if (message.isNotEmpty()) {
                // The system prompt names the reply language and the character, for example "Reply
                // all chats only in French and consider yourself as Einstein personality". It
                // falls back to English when no language is selected.
                var systemMessage =
                    "Reply all chats only in English language and consider yourself as $characterName personality"
                selectedLanguage?.let {
                    systemMessage =
                        "Reply all chats only in ${it.languageShortName} and consider yourself as $characterName personality"
                }

                val messages = listOf(
                    ChatMessage(
                        role = "system",
                        content = systemMessage
                    ),
                    ChatMessage(
                        role = "user",
                        content = message
                    )
                )

                //Add message in List
                addChatItem("user", message)

                // Unlocked users send recent history with the prompt; locked users send only the
                // system and user pair below.
                if (vm.preferences.isFeatureUnlocked(FeatureStatus.AI_CHAT)) {

                    val sentMessages: List<ChatAiItem> = chatList

                    // Takes at most the last 20 stored items. For example, with 25 items,
                    // subList(5, 25) keeps indices 5 to 24; with 12 items, all are kept.
                    val recentMessages: List<ChatAiItem> = if (sentMessages.size >= 20) {

                        sentMessages.subList(sentMessages.size - 20, sentMessages.size)
                    } else {

                        sentMessages
                    }

                    val promptMessages: MutableList<ChatMessage> = arrayListOf()

                    // Only items whose role is "user" are replayed, so earlier assistant replies
                    // are not part of the prompt.
                    for (chatItem in recentMessages) {
                            if (chatItem.role == "user") {
                                promptMessages.add(
                                    ChatMessage(
                                        role = chatItem.role,
                                        content = chatItem.content
                                    )
                                )
                            }
                    }

                    // The system message and the current user message go last, after the replayed
                    // history.
                    promptMessages.addAll(messages)


                    setRequestUi(true)

                    vm.openApiClient.getChatCompletion(
                        promptMessages
                    ) { response, exception ->

                        setRequestUi(false)

                        // On failure the limit panel is shown in error mode, which also refunds
                        // the point spent above. Nothing is stored for the reply.
                        if (exception != null) {

                            Log.e("ChatGPTTAG", "getChatCompletion: ${exception.message}")

                            try {
                                binding.layoutLimit.limitContainer.visibility = View.VISIBLE
                                showLimitOrError(false)
                            } catch (s: Exception) {
                                Log.e(s.message.toString(), s.message.toString(), s)
                            }

                        } else if (response != null) {

                            // Only the first choice of the response is stored as the assistant
                            // turn, which the observer then displays.
                            val reply = response.choices[0].message.content

                            Log.d("ChatGPTTAG", "processReply: $reply")
                            addChatItem("assistant", reply)

                        }
                    }
                } else {

                    setRequestUi(true)

                    vm.openApiClient.getChatCompletion(
                        messages
                    ) { response, exception ->

                        setRequestUi(false)

                        if (exception != null) {

                            Log.e("ChatGPTTAG", "getChatCompletion: ${exception.message}")

                            try {
                                binding.layoutLimit.limitContainer.visibility = View.VISIBLE
                                showLimitOrError(false)
                            } catch (s: Exception) {
                                Log.e(s.message.toString(), s.message.toString(), s)
                            }
                        } else if (response != null) {

                            val reply = response.choices[0].message.content

                            Log.d("ChatGPTTAG", "processReply: $reply")
                            addChatItem("assistant", reply)
                        }
                    }
                }

                // The keyboard is hidden only for non-empty messages that started a request.
                try {
                    //Hide keyboard
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        findViewById<View?>(android.R.id.content)?.windowToken,
                        0
                    )

                }catch (s:Exception){
                    Log.e("hideKeyboard",s.message.toString(),s)
                }

            } else {
                showToast(this.getString(R.string.ai_chat_empty_message))
            }
        } else {
            showToast(this.getString(R.string.no_internet_error))
        }

    }

    /**
     * Only updates the toolbar label. Callers pass the balance they read from preferences, so this
     * does not save anything.
     */
    fun updatePointsText(points:Long){
        try {
            val viewModel = chatViewModel
            binding.layoutToolbar.tvPoints.text = points.toString()
        }catch (s:Exception){
            Log.e("initValues",s.message.toString(),s)
        }
    }

    /**
     * The dialog title depends on whether the default character is open. Confirming the dialog
     * leads to hideDialog, which shows a rewarded ad.
     */
    fun showUnlockDialog(){

        val title  = if (characterName == "ChatGPT") {
            getString(R.string.unlock_ai_translator)
        }else{
            getString(R.string.unlock_ai_character)
        }
        DialogHelper.showRewardDialog(this,title,R.drawable.ic_reward1){
            hideDialog()
        }
    }

    override fun onChatItemClick(item: ChatAiItem) {
        if (item.content.isNullOrEmpty() || item.content.isNullOrBlank()) {
            showToast(getString(R.string.sound_translated_text_error))
        }else {
            // Sound support is checked on the language code stored with the item, which speech
            // also uses.
            if (dpLanguages.getLanguageByCode(item.languageCode)?.soundSupported == 1) {
                startSpeech(item.content, item.languageCode)
            } else showMessage(R.string.language_is_not_supported)
        }
    }

    /**
     * Ad display is tried first, and any exception is swallowed, so the navigation below always
     * runs.
     */
    override fun onBackPressed() {

        try {
            Log.d("AdsInformation", "Call Inter Home")
            if (com.bumptech.glide.c_2.E >= com.bumptech.glide.c_2.D) {
                com.bumptech.glide.c_2.E = 1
                InterstitialAdManager.showInterstitialAd(
                    this,
                    getString(R.string.admob_inter_home_id),
                    com.bumptech.glide.c_2.b,
                    chatViewModel.preferences.isPremium(),
                    chatViewModel.internetHelper.isConnected()
                ) { adClosedOrFailed ->
                }
            } else {
                com.bumptech.glide.c_2.E++
            }
        }catch (e:java.lang.Exception){

        }

        // Screens opened from the splash or a shortcut have no home screen under them, so
        // MainActivity is started and this activity is finished. Other entry points use the normal
        // back behaviour.
        if (openedFrom == "from_splash" || openedFrom == "from_shortcut"){
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        }else {
            super.onBackPressed()
        }
    }

    /**
     * A denied request does nothing; the user can tap the mic again to get the rationale or
     * another request.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startVoiceRecognition()
            }
        }

    private val admobRewarded by lazy {
        RewardedAdManager()
    }

    private val admobInterstitial by lazy {
        InterstitialAdManager()
    }

    /**
     * Runs only while the activity is alive. After the ad callback, the points label is refreshed
     * from the stored balance.
     */
    private fun hideDialog() {
        try {
            if (!isFinishing && !isDestroyed) {
                admobRewarded.showRewardedAd(this) {
                    updatePointsText(chatViewModel.preferences.getChatPoints())
                }
            }
        } catch (e: Exception) {
            Log.e("hideDialogTAG",e.message.toString(),e)
        }
    }

    /**
     * Blank or empty content shows an error toast; otherwise the item text is copied as plain text
     * and a confirmation toast follows.
     */
    override fun onChatItemLongClick(item: ChatAiItem) {
        if (item.content.isNullOrEmpty() || item.content.isNullOrBlank()) {
            showToast(getString(R.string.copy_translated_text_error))
        }else {
            try {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", item.content)
                clipboard.setPrimaryClip(clip)
            } catch (s: Exception) {
                Log.e("copyClipboardData", s.message.toString(), s)
            }
            showToast(getString(R.string.text_copied_to_clipboard))
        }
    }

}
