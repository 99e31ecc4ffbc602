/*
 * Dictionary lookup screen: a search view drives suggestions and lookups in
 * ViewModelSimpleDictionary, whose HTML result is rendered in a web view, with buttons to share,
 * copy, speak, translate and save the current meaning. Query text can also come from speech input
 * or the word of the day, and both submit it through the same search view so it reaches
 * queryTextListener. Back navigation, from the toolbar or the system, goes through
 * handleBackPress, which may first show the back-press interstitial loaded in setupViews. The
 * banner and text-to-speech hooks are set up in setupViews and released in onDestroy and
 * onDestroyView.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.simpleDictionary

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary.ViewModelSimpleDictionary
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.*
import a4.SpeechToTextHelper
import analytics.AnalyticsLogger
import ah.BaseFragment
import kotlinx.coroutines.launch
import lh.FragmentSimpleDictionaryBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ads.BannerAdRequest

class FragmentSimpleDictionary :
    BaseFragment<FragmentSimpleDictionaryBinding>(FragmentSimpleDictionaryBinding::inflate) {
    private val viewModel: ViewModelSimpleDictionary by activityViewModel()
    /**
     * Built at construction with this fragment as owner, and recognized text is handed to
     * onSpeechResult.
     */
    private val speechToTextHelper = SpeechToTextHelper(this, ::onSpeechResult)

    private fun onSpeechResult(text: String) {
        // Passing true submits the query, so speech input goes through the same change and submit
        // handling as typed input.
        binding.incSearchViewSimpleDictionary.searchView.setQuery(text, true)
    }

    override fun observeViewModel() {
        bannerViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            binding.flBannerSimpleDictionary.removeAllViews()
            binding.flBannerSimpleDictionary.addView(it)
        }
        bannerViewModel.bannerStateLiveData.observe(viewLifecycleOwner) {
            binding.flBannerSimpleDictionary.isVisible = it
        }
        bannerViewModel.bannerEvent.observe(viewLifecycleOwner) {
            binding.flBannerSimpleDictionary.removeAllViews()
        }

        // Remembers the last loaded page so the web view is only reloaded when it changes
        var lastQueryData: String? = null
        viewModel.queryData.observe(viewLifecycleOwner) {
            if (it != lastQueryData) {
                lastQueryData = it
                binding.webViewSimpleDictionary.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            it.isToast()
        }
        viewModel.callPremiumFragment.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.fragmentPremium)
        }
        viewModel.wordOfTheDayData.observe(viewLifecycleOwner) {
            // Submitting the word of the day triggers the same change and submit handling as a
            // typed search.
            binding.incSearchViewSimpleDictionary.searchView.setQuery(it, true)
        }
        viewModel.shareText.observe(viewLifecycleOwner) {
            shareTextData(
                textToShare = it,
                dialogTitle = "Share With:"
            )
        }
        viewModel.isProgressVisible.observe(viewLifecycleOwner) {
            binding.webViewSimpleDictionary.isVisible = !it
        }
        viewModel.aiDictionaryButtonVisibility.observe(viewLifecycleOwner) {
            binding.mbTryNowAIDictionarySimpleDictionary.isVisible = it
        }
        viewModel.isWordSaved.observe(viewLifecycleOwner) {
            binding.mbFavouriteSimpleDictionary.isSelected = it
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("SIMPLE_DICTIONARY_SCREEN")

        // The speaking state sets the speak button's activated look, and the listener is cleared
        // again in onDestroy.
        diComponent.textToSpeech.listener = { isSpeaking ->
            binding.mbSpeakSimpleDictionary.isActivated = isSpeaking
        }
        onBackPressedActions {
            handleBackPress()
        }
        context?.run {
            bannerViewModel.loadBanner(
                bannerAdRequest = BannerAdRequest(context = this),
                bannerAdKey = BannerAdKey.DICTIONARY
            )
        }
        // Preloads the back-press interstitial so that handleBackPress can show it once it is
        // available.
        diComponent.interstitialAds.loadAd(InterAdKey.BACK_PRESS, null)
        // The fetched word arrives later through the wordOfTheDayData observer.
        runWhenResumed {
            viewModel.fetchWordOfTheDay()
        }
        binding.apply {
            toolbarSimpleDictionary.setNavigationOnClickListener {
                handleBackPress()
            }
            /**
             * TOOLBAR CLICK LISTENERS
             */
            toolbarSimpleDictionary.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menuPremium ->
                        findNavController().navigate(R.id.fragmentPremium)
                }
                true
            }
            mbTryNowAIDictionarySimpleDictionary.setOnClickListener {
                findNavController().navigate(R.id.fragmentAIDictionary)
            }
            incSearchViewSimpleDictionary.searchView.setOnQueryTextListener(queryTextListener)
            incSearchViewSimpleDictionary.speakButton.setOnClickListener {
                speechToTextHelper.start()
            }

            /**
             * CLICK LISTENERS
             */
            mbCrossSimpleDictionary.setOnClickListener {
                // The empty query reaches onQueryTextChange, which clears the word and meaning
                // list.
                incSearchViewSimpleDictionary.searchView.setQuery("", false)
            }

            mbShareSimpleDictionary.setOnClickListener {
                // The if/else yields either a message or null, and the trailing ?.isToast() shows
                // only the message: an empty meaning toasts "No text to share!", while a non-empty
                // one opens the share sheet and toasts nothing.
                if (viewModel.actualMeaningSimpleDictionary.value.isNullOrEmpty())
                    "No text to share!"
                else {
                    shareTextData(
                        textToShare = viewModel.actualMeaningSimpleDictionary.value
                            .toString(),
                        dialogTitle = "Share With:"
                    )
                    null
                }?.isToast()
            }

            mbCopySimpleDictionary.setOnClickListener {
                // A null meaning is copied as an empty string.
                viewModel.actualMeaningSimpleDictionary.value.orEmpty()
                    .copyTextToClipboard("Text Copied to Clipboard!")
            }

            mbSpeakSimpleDictionary.setOnClickListener {
                if (viewModel.actualMeaningSimpleDictionary.value.isNullOrEmpty()) {
                    "No Text To Read!"
                } else {
                    // speak runs in a coroutine bound to the fragment's lifecycle, so it is
                    // cancelled when the fragment is destroyed.
                    lifecycleScope.launch {
                        speak(
                            textToSpeak = viewModel.actualMeaningSimpleDictionary.value.toString(),
                            languageCode = viewModel.actualMeaningSimpleDictionaryLanguage.value.toString()
                        )
                    }
                    null
                }?.isToast()
            }

            mbFavouriteSimpleDictionary.setOnClickListener {
                // A null saved state counts as not saved, so the tap saves the word.
                if (viewModel.isWordSaved.value == true) {
                    viewModel.removeWordFromSavedVocabulary()
                    "Word removed from my vocabulary".isToast()
                } else {
                    viewModel.saveProcessedDictionaryWord()
                    "Word saved to my vocabulary".isToast()
                }
            }

            mbTranslateSimpleDictionary.setOnClickListener {
                // This check reads actualTextToSpeech, not the meaning that the share, copy and
                // speak buttons check.
                if (viewModel.actualTextToSpeech.value.isNullOrEmpty()) {
                    "No Text To Translate!"
                } else {
                    viewModel.fetchTranslatedMeaningList()
                    null
                }?.isToast()
            }
        }
    }

    private fun handleBackPress() {
        // When an ad is available, navigation waits for the callback passed to showAd; otherwise
        // it happens at once.
        if (diComponent.interstitialAds.isAdAvailable()) {
            diComponent.interstitialAds
                .showAd(activity, InterAdKey.BACK_PRESS) {
                    navigateUpFrom(R.id.fragmentSimpleDictionary)
                }
        } else {
            navigateUpFrom(R.id.fragmentSimpleDictionary)
        }
    }

    /**
     * SEARCH VIEW QUERY TEXT LISTENERS
     */
    private val queryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // saveSearchQuery takes no argument, so it works from state held in the view model
            // rather than from query.
            viewModel.saveSearchQuery()
            binding.incSearchViewSimpleDictionary.searchView.clearFocus()
            // Returning false leaves the SearchView's default submit handling in place.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Null or empty text clears the results, a single character does nothing, and two or
            // more characters fetch suggestions: "a" is ignored, while "ab" calls
            // fetchSuggestions.
            if (newText.isNullOrEmpty()) {
                viewModel.clearWordAndMeaningList()
            } else if (newText.length > 1) {
                viewModel.fetchSuggestions(newText)
            }
            return false
        }
    }

    override fun onDestroy() {
        bannerViewModel.unloadBanner(BannerAdKey.DICTIONARY)
        // Clearing the listener stops the text-to-speech component in diComponent from calling
        // back into this fragment's binding after the fragment is gone.
        diComponent.textToSpeech.listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops any ongoing speech when the view is torn down, which happens before the fragment
        // itself is destroyed.
        diComponent.textToSpeech.stop()
        super.onDestroyView()
    }

}
