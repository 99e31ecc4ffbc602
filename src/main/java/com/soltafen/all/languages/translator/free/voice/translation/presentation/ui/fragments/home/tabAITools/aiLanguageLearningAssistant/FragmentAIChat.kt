/*
 * Runs an AI chat screen, optionally tied to a tutor passed as a navigation argument. Text typed
 * or spoken reaches sendMessage, which hands it to ViewModelAIChat and clears the field. LiveData
 * from the chat, history and language view models updates the list, the language label and a set
 * of overlay views, which showState switches by integer code. The speech controller's callbacks
 * are set in setupUi and cleared in onDestroyView, and its recognizer is torn down in onDestroy.
 * Back navigation from the toolbar or the system goes through handleBack, which may show a
 * preloaded interstitial ad first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiLanguageLearningAssistant

import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import adapters.AdapterAIChat
import aichat.FragmentAIChatArgs
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import ads.BannerAdRequest
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentAIChatBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant.ViewModelAIChat
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbAIChat
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.popBackStackFrom
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.registerBackPress
import helpers.bind
import helpers.gone
import helpers.hide
import helpers.hideKeyboard
import helpers.logScreen
import helpers.resolveString
import helpers.runDelayed
import helpers.setStroke
import helpers.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import speech.SpeechToTextController

/**
 * The binding comes from BaseFragment, and bannerViewModel, interAdViewModel, navigateToOnce and
 * openMenuPopUp are inherited from it, since they are not declared here.
 */
class FragmentAIChat : BaseFragment<FragmentAIChatBinding>(FragmentAIChatBinding::inflate) {
    private val args: FragmentAIChatArgs by navArgs()
    private val aiChatViewModel: ViewModelAIChat by viewModel()
    private val dbViewModel: ViewModelDbAIChat by viewModel()
    private val languageViewModel: ViewModelLanguageTranslation by viewModel()
    private val adapter by lazy { AdapterAIChat() }
    /**
     * Lazy because requireContext throws until the fragment is attached, so the controller cannot
     * be built when the property is initialised.
     */
    private val speechInput by lazy { SpeechToTextController(requireContext()) }

    override fun observeData() {
        bannerViewModel.bannerLoaded.observe(viewLifecycleOwner) { }
        bannerViewModel.bannerError.observe(viewLifecycleOwner) { }
        bannerViewModel.bannerClicked.observe(viewLifecycleOwner) { }
        // Both chat messages and stored history call submitList on the same adapter, so the list
        // shows whichever source emitted last.
        aiChatViewModel.messages.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Values from sendEvent go straight into showState, so they must use its 0–5 codes.
        aiChatViewModel.sendEvent.observe(viewLifecycleOwner) { state -> showState(state) }
        languageViewModel.selectedLanguage.observe(viewLifecycleOwner) {
            it?.let { item ->
                if (item.countryCode?.isNotBlank() == true) {
                    binding.mtvLanguageChangeLanguageAIChat.text = item.countryCode
                }
                binding.sivFlagChangeLanguageAIChat.setImageResource(item.imageResId)
            }
        }
        aiChatViewModel.scrollEvent.observe(viewLifecycleOwner) {
            binding.rcvListAIChat.smoothScrollToPosition(it)
        }
        // The event carries a string resource id. State 3 is applied first so the error view is
        // visible when its text is set.
        aiChatViewModel.errorEvent.observe(viewLifecycleOwner) {
            showState(3)
            binding.incErrorAIChat.root.text = getString(it)
        }
        aiChatViewModel.clearEvent.observe(viewLifecycleOwner) {
            binding.etInputAIChat.text?.clear()
        }
        aiChatViewModel.loading.observe(viewLifecycleOwner) {
            // A false value always selects state 4, which hides the loading and error overlays.
            if (it) showState(2) else showState(4)
        }
        dbViewModel.history.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun setupUi() {
        logScreen("AI_CHAT_SCREEN")
        val item = args.tutor
        // With a tutor, the tutor placeholder replaces the generic one, and the adapter gets the
        // tutor's image.
        if (item != null) {
            hide(binding.incPlaceholderAIChat.root)
            show(binding.incTutorPlaceholderAIChat.root)
            bind(binding.incTutorPlaceholderAIChat.ifvImagePlaceholderAIChatTutor, item.imageResId)
            setStroke(binding.incTutorPlaceholderAIChat.mcvContainerPlaceholderAIChatTutor, item.strokeResId)
            binding.incTutorPlaceholderAIChat.mtvPlaceholderOneAIChatTutor.setText(item.description)
            adapter.image = item.imageResId
        }

        speechInput.onEngineUnavailable = {
            Toast.makeText(requireContext(), R.string.no_speech_recognizer_found, Toast.LENGTH_SHORT).show()
        }
        // Blank results are dropped. Other text goes into the input field first because
        // sendMessage reads from the field, not from this parameter.
        speechInput.onSpeechResult = { text ->
            if (text.isNotBlank()) {
                binding.etInputAIChat.setText(text)
                sendMessage()
            }
        }
        // While the recognizer is busy, the typing controls are swapped for the mic animation.
        speechInput.onLoading = { isLoading -> setLoading(isLoading) }

        binding.rcvListAIChat.adapter = adapter
        aiChatViewModel.start()
        languageViewModel.load()
        // The tutor name is resolved from its resource, and null is passed when no tutor argument
        // was given.
        val tutorName = args.tutor?.let { resolveString(context, it.name) }
        dbViewModel.load(tutorName)
        context?.let { context -> bannerViewModel.loadBanner(BannerAdRequest(context), BannerAdKey.AI_CHAT) }
        // The back-press interstitial is preloaded here so that handleBack can check isAdLoaded
        // later.
        interAdViewModel.interAdManager.loadAd(InterAdKey.BACK_PRESS, null)
        // System back and the toolbar's navigation icon both go through handleBack.
        registerBackPress { handleBack() }
        with(binding) {
            toolbarAIChat.setNavigationOnClickListener { handleBack() }
            toolbarAIChat.setOnMenuItemClickListener(menuListener)
            mbTryNowPremiumAIChat.setOnClickListener { navigateTo(FragmentAIChatDirections.openSubscription(BillingOrigin.FROM_AI_CHAT)) }
            llChangeLanguageAIChat.setOnClickListener {
                navigateTo(FragmentAIChatDirections.openLanguageSelection(type = 1))
            }
            incLimitAIChat.mbPremiumItemAIChatLimit.setOnClickListener {
                navigateToOnce(
                    startId = R.id.fragmentAIChat,
                    navDirections = FragmentAIChatDirections.openSubscription(BillingOrigin.FROM_AI_CHAT),
                )
            }
            // The input's start icon begins listening, and tapping the animated mic stops it.
            ltInputAIChat.setStartIconOnClickListener { speechInput.start("FragmentAIChat") }
            mbSubmitAIChat.setOnClickListener {
                sendMessage()
            }
            lavMicAIChat.setOnClickListener { speechInput.stopListening() }
            etInputAIChat.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Submit is enabled only for non-blank text. Because sendMessage clears
                        // the field, this runs again after every send and disables the button.
                        mbSubmitAIChat.isEnabled = !s.isNullOrBlank()
                    }
                },
            )
        }
    }

    /**
     * If the ad is loaded, the pop runs in the ad's completion callback. Otherwise it runs at
     * once. Either way the stack is popped from fragmentAIChat.
     */
    private fun handleBack() {
        when (interAdViewModel.interAdManager.isAdLoaded()) {
            true -> interAdViewModel.interAdManager.showAd(activity, InterAdKey.BACK_PRESS) {
                popBackStackFrom(R.id.fragmentAIChat)
            }

            false -> popBackStackFrom(R.id.fragmentAIChat)
        }
    }

    private val actionHandler =
        ActionHandler { item ->
            when (item) {
                PremiumState.PREMIUM ->
                    navigateToOnce(
                        startId = R.id.fragmentAIChat,
                        navDirections = FragmentAIChatDirections.openSubscription(BillingOrigin.FROM_AI_CHAT),
                    )

                else -> Unit
            }
        }

    /**
     * The raw, untrimmed text is sent, and the tutor name is resolved again on each call. Clearing
     * the field afterwards fires the TextWatcher and disables submit.
     */
    private fun sendMessage() {
        val input = binding.etInputAIChat.text.toString()
        val tutorName = args.tutor?.let { resolveString(context, it.name) }
        aiChatViewModel.send(input, tutorName)
        binding.etInputAIChat.text?.clear()
        hideKeyboard(activity)
    }

    /**
     * The recognizer is torn down only if the controller reports it was initialised. The finally
     * block nulls the recognizer and resets the flag even when destroy throws, so the teardown is
     * not repeated.
     */
    override fun onDestroy() {
        bannerViewModel.destroyBanner(BannerAdKey.AI_CHAT)
        val speech = speechInput
        if (speech.isInitialized) {
            try {
                speech.speechRecognizer?.destroy()
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from destroy is logged and ignored rather than
                // crashing the teardown.
                Log.w("TAG_MyTag", "Recognizer already unbound, ignoring.", e)
            } finally {
                speech.speechRecognizer = null
                speech.isInitialized = false
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The callbacks are cleared before release so that a late result cannot reach the binding
        // of a destroyed view.
        speechInput.onEngineUnavailable = null
        speechInput.onSpeechResult = null
        speechInput.onLoading = null
        speechInput.release()
        super.onDestroyView()
    }

    /**
     * The listener returns true for the three handled items and false for any other, leaving those
     * to other handlers.
     */
    private val menuListener =
        Toolbar.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_item_more -> {
                    // The popup is anchored to the toolbar and opens the chat menu card
                    // destination.
                    openMenuPopUp(anchor = binding.toolbarAIChat, destinationId = R.id.fragment_ai_chat_menu_card)
                    true
                }

                R.id.menu_item_new_chat -> {
                    // A new chat resets only the chat view model's topic. The credit item instead
                    // resets the history view model, with the tutor name or null.
                    aiChatViewModel.reSelectTopic()
                    true
                }

                R.id.menu_item_credit -> {
                    val tutor = args.tutor
                    if (tutor != null) {
                        dbViewModel.reSelectTopic(resolveString(context, tutor.name))
                    } else {
                        dbViewModel.reSelectTopic(null)
                    }
                    true
                }

                else -> false
            }
        }

    // 0 idle, 1 limit reached, 2 loading, 3 error, 4 answer shown, 5 premium
    private fun showState(type: Int) {
        // States 0 to 4 hide every overlay except their own. State 5 only hides the limit overlay,
        // the premium warning and the credit menu item, and leaves the other views as they were.
        // Codes outside 0–5 do nothing.
        when (type) {
            0 -> {
                hide(binding.incPlaceholderAIChat.root)
                hide(binding.incTutorPlaceholderAIChat.root)
                hide(binding.incLimitAIChat.root)
                hide(binding.incLoadingAIChat.root)
                hide(binding.incErrorAIChat.root)
                val placeholder = binding.incPlaceholderAIChat.root
                // Exactly one placeholder is shown, depending on whether a tutor argument exists,
                // and the "more" menu item is hidden until an answer appears.
                if (args.tutor == null) placeholder.visibility = View.VISIBLE

                val tutorPlaceholder = binding.incTutorPlaceholderAIChat.root
                if (args.tutor != null) tutorPlaceholder.visibility = View.VISIBLE
                binding.toolbarAIChat.menu.findItem(R.id.menu_item_more)?.isVisible = false
            }

            1 -> {
                hide(binding.incPlaceholderAIChat.root)
                hide(binding.incTutorPlaceholderAIChat.root)
                show(binding.incLimitAIChat.root)
                hide(binding.incLoadingAIChat.root)
                hide(binding.incErrorAIChat.root)
                // The premium warning is shown together with the limit overlay and is only hidden
                // again by state 5.
                show(binding.llPremiumWarningAIChat)
            }

            2 -> {
                hide(binding.incPlaceholderAIChat.root)
                hide(binding.incTutorPlaceholderAIChat.root)
                hide(binding.incLimitAIChat.root)
                show(binding.incLoadingAIChat.root)
                hide(binding.incErrorAIChat.root)
            }

            3 -> {
                hide(binding.incPlaceholderAIChat.root)
                hide(binding.incTutorPlaceholderAIChat.root)
                hide(binding.incLimitAIChat.root)
                hide(binding.incLoadingAIChat.root)
                show(binding.incErrorAIChat.root)
            }

            // State 4 does not change the limit overlay. It shows the "more" item and scrolls the
            // container to its bottom after a 1000 ms delay.
            4 -> {
                hide(binding.incPlaceholderAIChat.root)
                hide(binding.incTutorPlaceholderAIChat.root)
                hide(binding.incLoadingAIChat.root)
                hide(binding.incErrorAIChat.root)
                val item = binding.toolbarAIChat.menu.findItem(R.id.menu_item_more)
                item?.isVisible = true
                val view = binding.nsvContainerAIChat
                runDelayed(1000L) { view.fullScroll(View.FOCUS_DOWN) }
            }

            5 -> {
                hide(binding.incLimitAIChat.root)
                hide(binding.llPremiumWarningAIChat)
                val item = binding.toolbarAIChat.menu.findItem(R.id.menu_item_credit)
                item?.isVisible = false
            }
        }
    }

    /**
     * When true, the typing group is set to gone and the mic animation plays. When false, the
     * typing group returns and the animation is cancelled and hidden.
     */
    private fun setLoading(loading: Boolean) {
        when (loading) {
            true -> {
                gone(binding.groupTypingAIChat)
                show(binding.lavMicAIChat)
                binding.lavMicAIChat.playAnimation()
            }

            false -> {
                show(binding.groupTypingAIChat)
                hide(binding.lavMicAIChat)
                binding.lavMicAIChat.cancelAnimation()
            }
        }
    }
}
