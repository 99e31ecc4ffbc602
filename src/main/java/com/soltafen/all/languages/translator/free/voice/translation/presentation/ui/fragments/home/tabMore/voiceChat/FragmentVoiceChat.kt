/*
 * Runs a two-sided voice chat screen, where each mic button may first show an interstitial ad and
 * then starts speech recognition in its side's language. The recognized text becomes a LEFT or
 * RIGHT message in the voice chat view model. The fragment stores each message through the room
 * view model, and the stored list decides whether the chat list or the empty state is shown. The
 * language pickers write inputLanguageTag and outputLanguageTag, which speakInLanguage reads to
 * build the locale. Banner and back-press ads are requested in setupViews, and the banner is
 * released in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.voiceChat

import adapters.VoiceChatAdapter as LanguageAdapter
import ads.BannerAdRequest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.VoiceChatRole
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentVoiceChatBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomViewModel
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.*
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.voiceChat.ViewModelVoiceChat
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.addBackCallback
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import speech.SpeechHelper
import analytics.AnalyticsLogger
import utils.DelayUtils
import utils.gone
import utils.hide
import utils.show

class FragmentVoiceChat :
    BaseFragment<FragmentVoiceChatBinding>(FragmentVoiceChatBinding::inflate) {

    private val voiceChatViewModel by viewModel<ViewModelVoiceChat>()
    private val roomViewModel by viewModel<RoomViewModel>()
    private val languageSelectionViewModel by viewModel<ViewModelLanguageTranslation>()

    private val languageAdapter by lazy { LanguageAdapter(requireContext()) }

    /**
     * Runs with the text recognized for the input side: it switches to state 1, which hides the
     * input controls and shows the input progress indicator, then adds the text as a LEFT message.
     */
    private val speechToTextHelperInput: SpeechHelper =
        SpeechHelper(this) { spokenText ->
            updateLayoutForState(state = 1)
            voiceChatViewModel.addMessage(
                text = spokenText,
                voiceChatRole = VoiceChatRole.LEFT
            )
        }

    /**
     * Mirror of the input helper for the output side: it switches to state 2 and adds the text as
     * a RIGHT message.
     */
    private val speechToTextHelperOutput: SpeechHelper =
        SpeechHelper(this) { spokenText ->
            updateLayoutForState(state = 2)
            voiceChatViewModel.addMessage(
                text = spokenText,
                voiceChatRole = VoiceChatRole.RIGHT
            )
        }

    /**
     * Both tags stay "en" until the language observers emit, so a mic tap before that recognizes
     * with Locale.forLanguageTag("en").
     */
    private var inputLanguageTag: String = "en"
    private var outputLanguageTag: String = "en"

    override fun observeViewModels() {
        // Clearing the container before adding keeps only the latest banner view.
        homeViewModel().bannerState.observe(viewLifecycleOwner) { adView ->
            binding.flBannerVoiceChat.removeAllViews()
            binding.flBannerVoiceChat.addView(adView)
        }
        homeViewModel().bannerError.observe(viewLifecycleOwner) {
            binding.flBannerVoiceChat.gone()
        }
        // Any emission on events hides the banner, whatever value it carries.
        homeViewModel().events.observe(viewLifecycleOwner) {
            binding.flBannerVoiceChat.gone()
        }
        languageSelectionViewModel.inputLiveData.observe(viewLifecycleOwner) { language ->
            inputLanguageTag = language.languageCode
            binding.mbInputLanguageVoiceChat.text = language.languageFullName
        }
        languageSelectionViewModel.outputLiveData.observe(viewLifecycleOwner) { language ->
            outputLanguageTag = language.languageCode
            binding.mbOutputLanguageVoiceChat.text = language.languageFullName
        }
        // An empty list triggers state 0, which clears the adapter and shows the empty text. A
        // non-empty list is submitted first so that state 4 can scroll to its last item.
        roomViewModel.rooms.observe(viewLifecycleOwner) { messages ->
            if (messages.isEmpty()) {
                updateLayoutForState(state = 0)
            } else {
                languageAdapter.submitList(messages)
                updateLayoutForState(state = 4)
            }
        }
        // Each new message is written to storage, and state 3 puts both mic groups back in place
        // of the progress indicators.
        voiceChatViewModel.messages.observe(viewLifecycleOwner) { message ->
            roomViewModel.insert(message)
            updateLayoutForState(state = 3)
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen(screenName = "VOICE_CHAT_SCREEN")
        binding.rcvListVoiceChat.adapter = languageAdapter
        languageSelectionViewModel.loadLanguages()
        languageSelectionViewModel.loadCountries()
        // The banner is requested only while the fragment has a context.
        context?.let {
            val type = BannerAdRequest(context = it)
            homeViewModel().load(request = type, key = BannerAdKey.VOICE_CHAT)
        }
        preloadInterstitialAd()
        adsFacade().backPressManager().preload(InterAdKey.BACK_PRESS, null)
        // System back and the toolbar navigation icon both go through handleBackPress, so the
        // back-press ad logic applies to either.
        addBackCallback { handleBackPress() }
        binding.toolbarVoiceChat.setNavigationOnClickListener { handleBackPress() }
        binding.toolbarVoiceChat.setOnMenuItemClickListener(menuItemClickListener)
        binding.clAdvAIChatVoiceChat.setOnClickListener {
            findNavController().navigate(R.id.fragmentAiChat)
        }
        binding.mbTryNowAIChatVoiceChat.setOnClickListener {
            findNavController().navigate(R.id.fragmentAiChat)
        }
        binding.mbInputLanguageVoiceChat.setOnClickListener {
            languageSelectionViewModel.showLanguages(isInput = true)
        }
        binding.mbOutputLanguageVoiceChat.setOnClickListener {
            languageSelectionViewModel.showLanguages(isInput = false)
        }
        binding.mbInterchangeVoiceChat.setOnClickListener {
            languageSelectionViewModel.swapLanguages()
        }
        // Argument 0 selects the input side, and 1 selects the output side.
        binding.mbInputMicVoiceChat.setOnClickListener { showAdThenSpeak(0) }
        binding.mbOutputMicVoiceChat.setOnClickListener { showAdThenSpeak(1) }
    }

    // 0: empty chat, 1: input side in progress, 2: output side in progress, 3: idle, 4: chat list shown
    private fun updateLayoutForState(state: Int) {
        // Only states 0 and 4 toggle the clear-chat menu item, so it is visible only while the
        // list is shown.
        when (state) {
            0 -> {
                languageAdapter.submitList(null)
                binding.rcvListVoiceChat.gone()
                binding.mtvEmptyVoiceChat.show()
                binding.toolbarVoiceChat.menu.findItem(R.id.menu_item_more)?.isVisible = false
            }
            1 -> {
                binding.groupInputVoiceChat.hide()
                binding.cpiInputLanguageVoiceChat.show()
            }
            2 -> {
                binding.groupOutputVoiceChat.hide()
                binding.cpiOutputLanguageVoiceChat.show()
            }
            3 -> {
                binding.groupInputVoiceChat.show()
                binding.groupOutputVoiceChat.show()
                binding.cpiInputLanguageVoiceChat.gone()
                binding.cpiOutputLanguageVoiceChat.gone()
            }
            4 -> {
                binding.mtvEmptyVoiceChat.gone()
                binding.rcvListVoiceChat.show()
                binding.groupInputVoiceChat.show()
                binding.groupOutputVoiceChat.show()
                binding.cpiInputLanguageVoiceChat.gone()
                binding.cpiOutputLanguageVoiceChat.gone()
                binding.toolbarVoiceChat.menu.findItem(R.id.menu_item_more)?.isVisible = true
                // The scroll reads itemCount only after 300 ms. With 5 items it scrolls to
                // position 4, and with none it passes -1.
                DelayUtils.runDelayed(delayMillis = 300L) {
                    binding.rcvListVoiceChat.scrollToPosition(languageAdapter.itemCount - 1)
                }
            }
        }
    }


    /**
     * Only 0 maps to the input helper and tag. Any other value, such as 1, uses the output helper
     * with outputLanguageTag.
     */
    private fun speakInLanguage(langId: Int) {
        when (langId) {
            0 -> speechToTextHelperInput.speak(locale = Locale.forLanguageTag(inputLanguageTag))
            else -> speechToTextHelperOutput.speak(locale = Locale.forLanguageTag(outputLanguageTag))
        }
    }

    /**
     * When an ad is ready, recognition starts only from the ad's callback. Otherwise the ad is
     * configured again and recognition starts at once.
     */
    private fun showAdThenSpeak(langId: Int) {
        if (adsFacade().interstitialManager().isAdReady()) {
            adsFacade().interstitialManager()
                .showAd(
                    activity = activity,
                    key = InterAdKey.VOICE_CHAT,
                    callback = { speakInLanguage(langId) }
                )
        } else {
            preloadInterstitialAd()
            speakInLanguage(langId)
        }
    }

    /**
     * Navigation to fragmentVoiceChat happens in both branches. With a ready ad it waits for the
     * ad callback.
     */
    fun handleBackPress() {
        if (adsFacade().backPressManager().isAdReady()) {
            adsFacade().backPressManager()
                .showAd(
                    activity = activity,
                    key = InterAdKey.BACK_PRESS,
                    callback = {
                        navigateTo(navDestinationId = R.id.fragmentVoiceChat)
                    })
        } else {
            navigateTo(navDestinationId = R.id.fragmentVoiceChat)
        }
    }

    /**
     * Reads "ui_voice_chat_counter" from preferences, defaulting to 3, and passes it as the count
     * when configuring the VOICE_CHAT interstitial.
     */
    fun preloadInterstitialAd() {
        val interstitialManager = adsFacade().interstitialManager()
        val clicks = adsFacade().prefs().preferences.getInt("ui_voice_chat_counter", 3)
        interstitialManager.configure(InterAdKey.VOICE_CHAT, clicks, true)
    }

    /**
     * Releases the VOICE_CHAT banner before the base class finishes destruction.
     */
    override fun onDestroy() {
        homeViewModel().release(key = BannerAdKey.VOICE_CHAT)
        super.onDestroy()
    }

    /**
     * Routes a result by voiceChatViewModel.screenState. Value 1 goes to the input helper, 2 goes
     * to the output helper, and any other value is ignored.
     */
    private val activityLauncher =
        ActivityResultCallback<ActivityResult> { result ->
            when (voiceChatViewModel.screenState) {
                1 -> speechToTextHelperInput.processSpeechResults(data = result.data)
                2 -> speechToTextHelperOutput.processSpeechResults(data = result.data)
                else -> Unit
            }
        }

    /**
     * Returns true only for the more item, which clears the stored voice chats. An empty list from
     * rooms then switches the screen to state 0.
     */
    private val menuItemClickListener =
        Toolbar.OnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_item_more) {
                roomViewModel.clearVoiceChats()
                true
            } else {
                false
            }
        }
}
