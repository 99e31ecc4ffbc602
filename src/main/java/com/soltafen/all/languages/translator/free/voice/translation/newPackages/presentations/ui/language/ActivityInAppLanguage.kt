/*
 * Shows a list of languages and applies the one the user taps as the app-wide locale. The objects
 * are built lazily in a chain: a data source, then a repository backed by stored preferences, then
 * a use case holding the current configuration, then a view model built by a factory around that
 * use case. A tap stores the code on the use case, marks the matching repository item as selected
 * and publishes the list. It then sets the locale only when the code differs from the current one.
 * A new list hides the progress bar and refills the adapter, and any change result closes the
 * screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.language

import adapters.LanguageAdapter
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import a9.ViewVisibility
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityInAppLanguageBinding
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels.LanguageViewModel
import datasources.LanguageDataSource
import factories.ViewModelFactory
import repositories.LanguageRepositoryImpl
import usecases.LanguageUseCase

class ActivityInAppLanguage : BaseActivity<ActivityInAppLanguageBinding>(ActivityInAppLanguageBinding::inflate) {

    private val dataSource by lazy { LanguageDataSource() }
    private val repository by lazy { LanguageRepositoryImpl(dataSource, preferences().languageStorage()) }
    private val useCase by lazy { LanguageUseCase(repository, resources.configuration) }
    private val viewModel: LanguageViewModel by viewModels { ViewModelFactory(LanguageViewModel::class.java) { LanguageViewModel(useCase) } }
    /**
     * This is lazy because the listener it needs is declared below, so the listener is already
     * initialized when initViews first reads the adapter.
     */
    private val adapter by lazy { LanguageAdapter(itemClickListener) }

    override fun initViews() {
        isLanguageScreen = true
        binding.apply {
            rcvListInAppLanguage.adapter = adapter
            sivBackInAppLanguage.setOnClickListener { finish() }
        }
    }

    /**
     * For example, with the current language "en", tapping "fr" sets the locales to "fr" and posts
     * true, while tapping "en" posts false.
     */
    private val itemClickListener: (String) -> Unit = { code ->
        val languageUseCase = viewModel.useCase
        languageUseCase.selectedLanguage = code
        val items = languageUseCase.repository.getLanguages()
        items.firstOrNull { it.languageCode == code }?.selected = 1
        viewModel.languages.value = items

        // Apply the chosen locale only when it differs from the current one
        val applyUseCase = viewModel.useCase
        val selectedCode = applyUseCase.selectedLanguage
        val changed = if (applyUseCase.currentLanguage != selectedCode && !selectedCode.isNullOrEmpty()) {
            Log.d("TAG_MyTag", "applyLanguage: $selectedCode")
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedCode))
            true
        } else {
            false
        }
        viewModel.changed.value = changed
    }

    override fun initObservers() {
        viewModel.languages.observe(this) { items ->
            ViewVisibility.hide(binding.progressBarInAppLanguage)
            adapter.setItems(items)
        }

        // This finishes on every emission, whether the value is true or false.
        viewModel.changed.observe(this) {
            finish()
        }
    }
}
