/*
 * Shows a searchable list of translation languages and reports the one the user taps through
 * `onLanguageClick` to `viewModel.selectLanguage`. `setupViews` attaches the adapter, loads the
 * languages starting from the `language` navigation argument, requests the language-selection
 * native ad, and wires the back, search and premium-card handlers. `observeData` then pushes the
 * language list into the adapter and shows the empty message when search results are empty. It
 * also reacts to the ad state on `viewModelLanguage`: it shifts the premium card and list by the
 * ad height, toggles the card and hides the progress bar once the ad has loaded.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.languageSelection

import adapters.ListAdapterLanguages
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentLanguageTranslationBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.AnalyticsLogger
import kotlin.lazy

class FragmentLanguageTranslation :
    BaseFragment<FragmentLanguageTranslationBinding>(LanguageTranslationBindingInflater) {

    /**
     * Built lazily because `onLanguageClick` is declared below, so an eager initializer would pass
     * it while still uninitialized; the first access in `setupViews` happens after construction.
     */
    private val adapter by lazy { ListAdapterLanguages(onLanguageClick) }

    val viewModel: ViewModelLanguageTranslation by viewModel()

    private val navArgs: FragmentLanguageTranslationArgs by navArgs()

    private val onLanguageClick: (String) -> Unit = { language -> viewModel.selectLanguage(language) }

    private val queryListener = object : SearchView.OnQueryTextListener {
        // Returning false leaves submit handling to the SearchView, since filtering already runs
        // on every keystroke.
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // Each text change, including clearing to empty or null, goes straight to the view
            // model, which produces `searchResults`.
            viewModel.onSearchChange(newText)
            return true
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("LANGUAGE_TRANSLATION_CHANGE_SCREEN")
        binding.run {
            rcvListLanguageTranslation.adapter = adapter
        }
        // Seeds the list with the language passed in by navigation, so the view model can mark or
        // place the current choice.
        viewModel.loadLanguages(navArgs.language)
        viewModelLanguage.loadNativeAd(NativeAdKey.LANGUAGE_SELECTION)
        binding.run {
            toolbarLanguageTranslation.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            svBarLanguageTranslation.setOnQueryTextListener(queryListener)
            // Tapping the premium card only navigates back, the same as the toolbar's navigation
            // icon.
            premiumCardLanguageTranslation.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun observeData() {
        viewModel.languages.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.searchResults.observe(viewLifecycleOwner) {
            // The empty message follows `searchResults`, not `languages`, so a search with no
            // match shows it while the adapter keeps whatever `languages` last emitted.
            if (it.isEmpty()) {
                binding.mtvEmptyLanguageTranslation.show(this)
            } else {
                binding.mtvEmptyLanguageTranslation.gone
            }
        }

        viewModelLanguage.adHeight.observe(viewLifecycleOwner) {
            // Heights of -1 or below mean there is no usable ad height yet, so margins change only
            // for 0 and above.
            if (it > -1) {
                binding.run {
                    // Chains the layout: the premium card is pushed relative to the search bar and
                    // the list relative to the card, both by the same ad height.
                    premiumCardLanguageTranslation.adjustMarginToViewTop(this@FragmentLanguageTranslation, binding.svBarLanguageTranslation.id, it)
                    binding.rcvListLanguageTranslation.adjustMarginToViewTop(this@FragmentLanguageTranslation, premiumCardLanguageTranslation.id, it)
                }
            }
        }
        viewModelLanguage.showPremiumCard.observe(viewLifecycleOwner) {
            // The card is hidden whenever `showPremiumCard` emits false.
            binding.premiumCardLanguageTranslation.isGone = !it
        }
        viewModelLanguage.isAdLoaded.observe(viewLifecycleOwner) {
            // The progress bar's visibility follows `isAdLoaded`, so it disappears once the ad
            // reports loaded.
            binding.progressBarLanguageTranslation.setGone(it)
        }
    }
}
