/*
 * Shows a searchable list of languages and returns the picked language code to the screen that
 * launched it. onCreate reads the current code from the launching intent's extras, fills the
 * adapter from LanguageProvider, and wires the search field and a native ad slot. searchLanguage
 * replaces the adapter items with LanguageRepository results and toggles the empty view. Clicking
 * a different language sends its code back under the same extra key and finishes the activity.
 * Clicking the current language leaves the screen open.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.languages

import adapters.LanguageAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import clicks.bindClick
import com.bumptech.glide.hideView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnLanguageItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository.LanguageRepository
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityLanguageBinding
import languagedata.LanguageProvider
import utils.logException
import org.koin.androidx.viewmodel.ext.android.viewModel
import textwatchers.SearchTextWatcher

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(R.layout.activity_language), OnLanguageItemClickListener {

    /**
     * Hides the soft keyboard using the content view's window token; any exception is logged
     * rather than thrown, so the click still goes on to return its result.
     */
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content)?.windowToken, 0)
        } catch (e: Exception) {
            logException("hideKeyboard", e)
        }
    }

    private val languageAdapter: LanguageAdapter by lazy { LanguageAdapter(this) }
    private val languageProvider: LanguageProvider by lazy { LanguageProvider() }
    /**
     * Code of the language the caller already has; it is set from the intent in onCreate and
     * passed to both the provider and the search.
     */
    private var selectedLanguage = "en"

    private val adViewModel: NativeAdViewModel by viewModel()

    override fun onLanguageClick(languageItem: LanguageItem) {
        hideKeyboard()
        // Only return a result when a different language was picked
        if (selectedLanguage != languageItem.languageCode) {
            val intent = Intent().apply {
                // This is the same key onCreate reads, so the caller sends and receives the code
                // under one key.
                putExtra("translation_language_selection", languageItem.languageCode)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.bindClick { onBackPressed() }
        binding.toolbarLayout.tvTitle.text = getString(R.string.select_language)
        binding.searchLayout.etSearch.setHint(R.string.search_language)
        intent.extras?.let {
            // A missing key or a null value falls back to "en"; with no extras at all, the field
            // keeps its initial "en".
            selectedLanguage = it.getString("translation_language_selection") ?: "en"
        }
        binding.rvLanguages.adapter = languageAdapter
        val languages = languageProvider.getLanguages(selectedLanguage)
        languageAdapter.setItems(languages)

        // Typed search text is handed to SearchTextWatcher, built with this activity and the value
        // 1.
        binding.searchLayout.etSearch.addTextChangedListener(SearchTextWatcher(this, 1))

        // Requests the ad for the language screen; the three observers below fill, hide or show
        // loading in the same placeholder view.
        adViewModel.loadAd(NativeAdKey.LANGUAGE)

        adViewModel.nativeAd.observe(this) { result ->
            binding.adsPlaceHolderB.setNativeAd(result)
        }

        adViewModel.hidePlaceholder.observe(this) {
            binding.adsPlaceHolderB.hideView()
        }

        adViewModel.showLoading.observe(this) {
            binding.adsPlaceHolderB.showLoading()
        }
    }

    fun searchLanguage(keyword: String) {
        // Results arrive through a callback; any exception while updating the views is logged
        // instead of crashing the screen.
        LanguageRepository.search(keyword, selectedLanguage) {
            try {
                // An empty result shows the empty view and still passes the empty list to the
                // adapter, so a keyword with no match leaves zero rows.
                binding.emptyView.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
                languageAdapter.setItems(it)
            } catch (e: Exception) {
                logException("searchLanguage", e)
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }
}
