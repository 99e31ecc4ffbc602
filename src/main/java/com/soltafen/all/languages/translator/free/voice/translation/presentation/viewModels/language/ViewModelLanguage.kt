/*
 * Keeps a screen's language list, records a picked language code through the use case, and sets
 * the app-wide locale when asked. Picks go through setLanguageSelection or updateLanguage, each
 * replacing the list with the one the use case returns. applyLanguage then compares the use case's
 * applied and selected codes and reports in languageChangedLiveData whether a locale was set.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.language

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.LanguageUseCase
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelLanguage(private val languageUseCase: LanguageUseCase) : ViewModel() {

    val languageLiveData = MutableLiveData<List<ItemLanguage>>()
    /**
     * Lets unitLiveData emit only once per ViewModel, on the first updateLanguage call.
     */
    private var unitSent = false
    val unitLiveData = MutableLiveData<Unit>()

    val languageChangedLiveData = MutableLiveData<Boolean>()

    fun fetchLanguages() {
        viewModelScope.launch {
            // The full list is posted 400 ms after the call.
            delay(400)
            languageLiveData.postValue(languageUseCase.getLanguages())
        }
    }

    fun updateLanguage(languageCode: String) {
        viewModelScope.launch {
            if (!unitSent) {
                unitSent = true
                unitLiveData.value = Unit
            }

            // The list shown after a pick is whatever updateLanguage on the use case returns.
            languageLiveData.value = languageUseCase.updateLanguage(languageCode)
        }
    }

    fun applyLanguage() {
        viewModelScope.launch {
            val changed = applyIfChanged()
            languageChangedLiveData.value = changed
        }
    }

    private fun applyIfChanged(): Boolean {
        var changed = false
        // Applied "en" and selected "fr" sets the locale to "fr" and returns true; equal codes, or
        // a null or empty selection, set nothing and return false.
        if (languageUseCase.appliedLanguageCode != languageUseCase.selectedLanguageCode) {
            val selectedLanguageCode = languageUseCase.selectedLanguageCode

            if (!selectedLanguageCode.isNullOrEmpty()) {
                Log.d("TAG_MyTag", "applyLanguage: $selectedLanguageCode")

                val appLocale = LocaleListCompat.forLanguageTags(selectedLanguageCode)

                AppCompatDelegate.setApplicationLocales(appLocale)
                changed = true
            }
        }
        return changed
    }

    /** The languages shown (the screen's name for languageLiveData). */
    val languageList: MutableLiveData<List<ItemLanguage>> get() = languageLiveData

    /** The code of the language picked in the list. */
    val selectedLanguage = MutableLiveData<String>()

    /** The code of the language picked for the in-app browser (set by that screen). */
    val selectedLanguageInAppBrowser = MutableLiveData<String>()

    /** A language picked in the list: kept, and the list updated with it (updateLanguage). */
    fun setLanguageSelection(languageCode: String) {
        // The code is stored before the coroutine in updateLanguage runs.
        selectedLanguage.value = languageCode
        updateLanguage(languageCode)
    }
}
