/*
 * Runs the AI dictionary screen. AiDictionaryViewModel holds the screen state; this fragment
 * renders its LiveData and forwards taps, menu clicks and search text back to it. A query reaches
 * search() either when the user submits the SearchView or when speech recognition fills in and
 * submits text, and the result comes back as HTML for the WebView. The chosen language comes from
 * an activity-scoped view model that is shared with the language picker. Banner, native and
 * interstitial ads are handled through base-class helpers and torn down in onDestroyView and
 * onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiDictionary

import analytics.AnalyticsLogger

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton

import banner.BannerAdHelper

import base.BaseFragment

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentAIDictionaryBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary.AiDictionaryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.navigateTo
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.observeNetwork
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onBackPress

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import speech.SpeechToTextHelper

class FragmentAIDictionary : BaseFragment<FragmentAIDictionaryBinding>(FragmentAIDictionaryBinding::inflate) {

    /**
     * Scoped to this fragment, so dictionary state lives as long as this screen's back stack
     * entry.
     */
    private val aiDictionaryViewModel: AiDictionaryViewModel by viewModel()
    /**
     * Scoped to the activity, so a language picked on the select-language screen is seen here when
     * the user returns.
     */
    private val languageSelectionViewModel: ViewModelLanguageTranslation by activityViewModel()

    /**
     * Recognized speech is passed to onSpeechResult, which submits it as a search.
     */
    private val speechToTextHelper = SpeechToTextHelper(this, ::onSpeechResult)

    /**
     * The view model decides what each item id does; returning true marks the click as handled.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->
        aiDictionaryViewModel.onMenuItemClick(menuItem.itemId)
        true
    }

    private val queryTextListener = object : SearchView.OnQueryTextListener {
        // A null query is dropped; otherwise the search goes to the view model, and returning true
        // stops SearchView's own submit handling.
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { aiDictionaryViewModel.search(it) }
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // The clear button shows only while there is text, so clearing through mbCross also
            // hides it. The safe calls skip the update once the view is gone.
            binding?.mbCrossAIDictionary?.isVisible = !newText.isNullOrEmpty()
            return true
        }
    }

    override fun observeViewModels() {
        // Both the visible and the loading flags drive the same container, so whichever emits last
        // decides, and the slot stays shown while an ad loads.
        bannerAds().isBannerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding!!.flBannerAIDictionary.isVisible = isVisible
        }
        bannerAds().isBannerLoading.observe(viewLifecycleOwner) { isVisible ->
            binding!!.flBannerAIDictionary.isVisible = isVisible
        }
        bannerAds().bannerAd.observe(viewLifecycleOwner) { ad ->
            binding!!.flBannerAIDictionary.apply {
                // Clears the previous ad so the container holds only the newest one.
                removeAllViews()
                addView(ad)
            }
        }
        aiDictionaryViewModel.isPremiumWarningVisible.observe(viewLifecycleOwner) {
            binding!!.llPremiumWarningAIDictionary.isVisible = it
        }
        aiDictionaryViewModel.actionButtonsState.observe(viewLifecycleOwner) {
            binding!!.mbCopyAIDictionary.isVisible = it.copy
            binding!!.mbFavouriteAIDictionary.isVisible = it.favourite
            binding!!.mbShareAIDictionary.isVisible = it.share
            binding!!.mbSpeakAIDictionary.isVisible = it.speak
            binding!!.mbTranslateAIDictionary.isVisible = it.translate
            // The learnMore flag controls the WebView that shows the dictionary HTML.
            binding!!.webViewAIDictionary.isVisible = it.learnMore
        }
        aiDictionaryViewModel.dictionaryHtml.observe(viewLifecycleOwner) { html ->
            binding!!.webViewAIDictionary.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        aiDictionaryViewModel.languageName.observe(viewLifecycleOwner) {
            binding!!.mtvLanguageChangeLanguageAIDictionary.text = it
        }
        aiDictionaryViewModel.languageFlag.observe(viewLifecycleOwner) {
            binding!!.sivFlagChangeLanguageAIDictionary.setImageURI(it)
        }
        aiDictionaryViewModel.queryHint.observe(viewLifecycleOwner) {
            (binding!!.incSearchViewAIDictionary.searchView as SearchView).queryHint = it
        }
        aiDictionaryViewModel.searchMaxWidth.observe(viewLifecycleOwner) {
            (binding!!.incSearchViewAIDictionary.searchView as SearchView).maxWidth = it
        }
        aiDictionaryViewModel.searchQuery.observe(viewLifecycleOwner) {
            (binding!!.incSearchViewAIDictionary.searchView as SearchView).setQuery(it.first, it.second)
        }
        aiDictionaryViewModel.deleteRequest.observe(viewLifecycleOwner) { word ->
            AlertDialog.Builder(requireContext(), R.style.AlertDialogCustomDelete)
                .setTitle(R.string.delete_search_word)
                .setMessage(R.string.delete_search_word_desc)
                .setPositiveButton(R.string.delete_word) { dialog, _ ->
                    aiDictionaryViewModel.deleteWord(word)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        aiDictionaryViewModel.isFavourite.observe(viewLifecycleOwner) {
            // Keeps the toggle in sync with the stored favourite state, for example after the word
            // changes.
            binding!!.mbFavouriteAIDictionary.isChecked = it
        }
        // Each tap on speak sets the text again, so the same word tapped twice is spoken twice.
        aiDictionaryViewModel.speakText.observe(viewLifecycleOwner) { text ->
            speechToTextHelper.aiToSpeak(text)
        }
        // Forwards each language change, including the one already held when observing starts, to
        // the dictionary view model.
        languageSelectionViewModel.selectedLanguage.observe(viewLifecycleOwner) { state ->
            aiDictionaryViewModel.onLanguageSelected(state)
        }
    }

    override fun setUpListeners() {
        // The view model is initialized before languages load, so the language observer always
        // hits an initialized view model.
        AnalyticsLogger.logEvent("AI_DICTIONARY_SCREEN")
        // When a native ad loads, the banner slot is hidden so the two ads are not both shown.
        adManager().nativeAds().onAdLoaded = { binding?.flBannerAIDictionary?.isVisible = false }
        aiDictionaryViewModel.initialize()
        languageSelectionViewModel.loadLanguages()

        observeNetwork { isConnected ->
            aiDictionaryViewModel.onNetworkChanged(isConnected)
        }

        // Skipped if the fragment has no context.
        context?.let { bannerAds().loadBanner(BannerAdHelper(it), BannerAdKey.AI_DICTIONARY) }

        // Preloads the back-press interstitial so handleBackPress can find it ready.
        adManager().interstitialAds().loadAd(InterAdKey.BACK_PRESS, null)

        onBackPress {
            handleBackPress()
        }

        binding!!.toolbarAIDictionary.setNavigationOnClickListener { handleBackPress() }
        binding!!.toolbarAIDictionary.setOnMenuItemClickListener(menuItemClickListener)
        binding!!.mbTryNowPremiumAIDictionary.setOnClickListener {
            // An action id is only valid from this destination. The check stops a second quick tap
            // from navigating again after the first has already left.
            if (findNavController().currentDestination?.id == R.id.fragmentAIDictionary) {
                findNavController().navigate(R.id.actionFragmentAIDictionaryToFragmentPremium)
            }
        }
        binding!!.llChangeLanguageAIDictionary.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.fragmentAIDictionary) {
                findNavController().navigate(R.id.actionFragmentAIDictionaryToFragmentSelectLanguage)
            }
        }
        (binding!!.incSearchViewAIDictionary.searchView as SearchView).setOnQueryTextListener(queryTextListener)
        (binding!!.incSearchViewAIDictionary.button as MaterialButton).setOnClickListener {
            // The result arrives later through onSpeechResult.
            speechToTextHelper.startListening()
        }
        binding!!.mbCrossAIDictionary.setOnClickListener {
            (binding!!.incSearchViewAIDictionary.searchView as SearchView).setQuery("", false)
        }
        binding!!.mbShareAIDictionary.setOnClickListener {
            aiDictionaryViewModel.share()
        }
        binding!!.mbCopyAIDictionary.setOnClickListener {
            aiDictionaryViewModel.copy()
        }
        binding!!.mbSpeakAIDictionary.setOnClickListener {
            aiDictionaryViewModel.speak()
        }
        binding!!.mbFavouriteAIDictionary.setOnClickListener {
            // Passes the button's checked state as it is when the click listener runs.
            aiDictionaryViewModel.onFavourite(binding!!.mbFavouriteAIDictionary.isChecked)
        }
        binding!!.mbTranslateAIDictionary.setOnClickListener {
            aiDictionaryViewModel.translate()
        }
    }

    /**
     * Submitting with true runs onQueryTextSubmit, so spoken text is searched like typed text.
     */
    private fun onSpeechResult(text: String) {
        (binding!!.incSearchViewAIDictionary.searchView as SearchView).setQuery(text, true)
    }

    /**
     * Both branches reach the same navigation. With an ad available, navigation waits for the ad
     * callback.
     */
    fun handleBackPress() {
        when (adManager().interstitialAds().isAdAvailable()) {
            true -> adManager().interstitialAds().showAd(activity, InterAdKey.BACK_PRESS) {
                navigateTo(R.id.fragmentAIDictionary)
            }

            false -> navigateTo(R.id.fragmentAIDictionary)
        }
    }

    override fun onDestroy() {
        // Banner cleanup and clearing the onAdLoaded lambda happen only when the fragment itself
        // is destroyed, so the shared ad manager no longer holds a callback into this fragment.
        bannerAds().destroyBanner(BannerAdKey.AI_DICTIONARY)
        adManager().nativeAds().onAdLoaded = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Native ads are tied to the view and are destroyed together with it.
        adManager().nativeAds().destroy()
        super.onDestroyView()
    }

}
