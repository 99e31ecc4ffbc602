/*
 * Language picker screen whose list and current selection come from two sources, ViewModelLanguage
 * and appViewModel, which both feed one AdapterLanguageSelection. A tap goes only to
 * ViewModelLanguage, and the continue button just navigates up. Opening the screen logs it and
 * asks appViewModel to load ads under the LANGUAGE key.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.language

import analytics.AnalyticsLogger
import ah.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.language.ViewModelLanguage
import lh.FragmentLanguageBinding
import qh.AdapterLanguageSelection

class FragmentLanguage :
    BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    /**
     * lazy defers construction until first use, when onItemClick, declared below, is already set.
     */
    private val adapter by lazy {
        AdapterLanguageSelection(onItemClick)
    }

    private val viewModel by viewModels<ViewModelLanguage> { factory }


    private val onItemClick: (String) -> Unit = {
        viewModel.setLanguageSelection(it)
    }

    override fun observeViewModel() {
        viewModel.languageList.observe(viewLifecycleOwner) {
            adapter.data = it
        }
        // This stream and the in-app-browser one below both write adapter.selectedLanguage, so
        // whichever value arrives last is the one marked.
        viewModel.selectedLanguage.observe(viewLifecycleOwner) {
            adapter.selectedLanguage = it
        }

        viewModel.selectedLanguageInAppBrowser.observe(viewLifecycleOwner) {
            adapter.selectedLanguage = it
        }

        // These observers write the same adapter fields as the ones above, so when both view
        // models hold values, the latest delivery wins.
        appViewModel.languageList.observe(viewLifecycleOwner) {
            adapter.data = it
        }
        appViewModel.selectedLanguage.observe(viewLifecycleOwner) {
            adapter.selectedLanguage = it
        }
        appViewModel.selectedLanguageInAppBrowser.observe(viewLifecycleOwner) {
            adapter.selectedLanguage = it
        }

    }

    override fun initViews() {
        AnalyticsLogger.logScreen("LANGUAGE_SCREEN")
        binding.rcvListLanguage.adapter = adapter
        appViewModel.loadNativeAndBannerAds(NativeAdKey.LANGUAGE)
        // Nothing is saved here, because each tap has already reached the view model through
        // onItemClick.
        binding.mbContinueLanguage.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.premiumCardLanguage.setOnClickListener {

        }
    }
}
