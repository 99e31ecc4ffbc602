/*
 * Screen that takes text, pre-filled from the navigation argument scannedText, and sends it to the
 * common translation view model. It shows the result with share, copy, speak and favourite
 * actions, a source-language picker and a banner ad slot. setupViews wires every listener and
 * starts a translation at once through resetState, while observeViewModel turns the view models'
 * LiveData into view changes. resetState shows the progress bar and hides the translate button,
 * and the translatedText or translationFailed observer reverses that. The interstitial callback
 * and the banner set up here are cleared in the teardown overrides.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations

import analytics.AnalyticsLogger
import a9.KeyboardUtils
import a9.ViewVisibility
import ah.BaseFragment
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.ViewModelCommonTranslation
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection.ViewModelLanguageTranslation
import lh.FragmentCommonTranslationBinding
import oj.CommonTranslationArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.BannerAdRequest

class FragmentCommonTranslation :
    BaseFragment<FragmentCommonTranslationBinding>(FragmentCommonTranslationBinding::inflate) {

    /**
     * Holds scannedText, which is copied into the input field once in setupViews.
     */
    private val args: CommonTranslationArgs by navArgs()

    /**
     * Public, unlike the other view model; it serves translation, favourite, speech, copy, share,
     * message and output-language state.
     */
    val commonViewModel: ViewModelCommonTranslation by viewModel()

    /**
     * Supplies the language shown on the change-language row, filled by loadSelectedLanguage in
     * setupViews.
     */
    private val languageSelectionViewModel: ViewModelLanguageTranslation by viewModel()

    /**
     * Kept in a field so that one instance is attached to the input field; only afterTextChanged
     * does any work.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            updateCrossButton()
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("COMMON_TRANSLATION_SCREEN")
        // The watcher is attached later, so this setText does not reach it and the cross button is
        // updated by hand on the next line.
        binding.etInputTextCommonTranslation.setText(args.scannedText)
        updateCrossButton()
        // Translates the pre-filled text immediately, so the screen opens with the progress bar
        // showing.
        resetState()
        // After an interstitial closes, the translation is requested again with the current input.
        // This callback is cleared in onDestroyView.
        screenAds().interstitial().onDismissed = { resetState() }
        languageSelectionViewModel.loadSelectedLanguage()
        // Banner loading needs a Context; when the fragment has none, no banner is requested.
        context?.let {
            bannerAds().loadBanner(BannerAdRequest(it), BannerAdKey.COMMON_TRANSLATE)
        }
        binding.toolbarCommonTranslation.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Returning true marks the saved-notes item as handled; any other item returns false and
        // is left unhandled here.
        binding.toolbarCommonTranslation.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                R.id.menu_saved_notes -> {
                    findNavController().navigate(
                        FragmentCommonTranslationDirections.actionFragmentCommonTranslationToFragmentSavedTranslations()
                    )
                    true
                }

                else -> false
            }
        }
        binding.llChangeLanguageCommonTranslation.setOnClickListener {
            commonViewModel.openSourceLanguageSheet()
        }
        binding.mbCrossCommonTranslation.setOnClickListener {
            // Clearing the text fires the watcher, which then hides this button.
            binding.etInputTextCommonTranslation.text = null
        }
        binding.etInputTextCommonTranslation.addTextChangedListener(textWatcher)
        // Reuses resetState, so a manual request also clears the output and resets the favourite
        // icon.
        binding.mbTranslateCommonTranslation.setOnClickListener {
            resetState()
        }
        // Share, copy and speak act on the shown output, while favourite is given the input text.
        binding.mbShareCommonTranslation.setOnClickListener {
            commonViewModel.share(binding.mtvOutputTextCommonTranslation.text.toString())
        }
        binding.mbCopyCommonTranslation.setOnClickListener {
            commonViewModel.copy(binding.mtvOutputTextCommonTranslation.text.toString())
        }
        binding.mbSpeakCommonTranslation.setOnClickListener {
            commonViewModel.speak(binding.mtvOutputTextCommonTranslation.text.toString())
        }
        binding.mbFavouriteCommonTranslation.setOnClickListener {
            commonViewModel.toggleFavourite(binding.etInputTextCommonTranslation.text.toString())
        }
    }

    override fun observeViewModel() {
        bannerAds().bannerAd.observe(viewLifecycleOwner) { adView ->
            binding.flBannerCommonTranslation.removeAllViews()
            binding.flBannerCommonTranslation.addView(adView)
        }
        bannerAds().isBannerVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                ViewVisibility.show(binding.flBannerCommonTranslation)
            } else {
                ViewVisibility.hide(binding.flBannerCommonTranslation)
            }
        }
        bannerAds().bannerFailed.observe(viewLifecycleOwner) {
            // A failure hides the slot whatever the last isBannerVisible value was.
            ViewVisibility.hide(binding.flBannerCommonTranslation)
        }
        languageSelectionViewModel.selectedLanguage.observe(viewLifecycleOwner) { language ->
            binding.mtvLanguageChangeLanguageCommonTranslation.text = language.name
            binding.sivFlagChangeLanguageCommonTranslation.setImageResource(language.flag)
        }
        commonViewModel.translatedText.observe(viewLifecycleOwner) { result ->
            ViewVisibility.hide(binding.progressBarCommonTranslation)
            ViewVisibility.show(binding.mbTranslateCommonTranslation)
            binding.mtvOutputTextCommonTranslation.text = result
        }
        commonViewModel.translationFailed.observe(viewLifecycleOwner) {
            ViewVisibility.hide(binding.progressBarCommonTranslation)
            ViewVisibility.show(binding.mbTranslateCommonTranslation)
        }
        commonViewModel.favouriteState.observe(viewLifecycleOwner) { isFavourite ->
            val iconRes = when {
                isFavourite -> R.drawable.ic_svg_action_favourite_filled
                else -> R.drawable.ic_svg_action_favourite_outline
            }
            binding.mbFavouriteCommonTranslation.setIconResource(iconRes)
        }
        commonViewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        commonViewModel.speakingState.observe(viewLifecycleOwner) { isSpeaking ->
            binding.mbSpeakCommonTranslation.isEnabled = !isSpeaking
        }
        commonViewModel.outputLanguage.observe(viewLifecycleOwner) { language ->
            binding.mtvOutputLanguageCommonTranslation.text = language.name
        }
    }

    fun resetState() {
        KeyboardUtils.hide(activity)
        // Output is emptied before the request, so old text is not shared, copied or spoken while
        // the new result loads.
        binding.mtvOutputTextCommonTranslation.text = ""
        ViewVisibility.show(binding.progressBarCommonTranslation)
        ViewVisibility.hide(binding.mbTranslateCommonTranslation)
        binding.mbFavouriteCommonTranslation.setIconResource(R.drawable.ic_svg_action_favourite_outline)
        // Passes null when the field has no Editable; the view model receives the untrimmed text.
        commonViewModel.translate(binding.etInputTextCommonTranslation.text?.toString())
    }

    fun updateCrossButton() {
        // Whitespace-only input counts as empty: three spaces trim to nothing and the cross button
        // is hidden.
        val text = binding.etInputTextCommonTranslation.text?.toString()?.trim()
        when (text.isNullOrEmpty()) {
            true -> ViewVisibility.hide(binding.mbCrossCommonTranslation)
            false -> ViewVisibility.show(binding.mbCrossCommonTranslation)
        }
    }

    override fun onDestroy() {
        // Runs after onDestroyView, so the banner is destroyed with the fragment itself, not with
        // its view.
        screenAds().interstitial().onDismissed = null
        bannerAds().destroyBanner(BannerAdKey.COMMON_TRANSLATE)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The interstitial is released with the view, and its dismiss callback is cleared with it.
        screenAds().interstitial().release()
        screenAds().interstitial().onDismissed = null
        super.onDestroyView()
    }
}
