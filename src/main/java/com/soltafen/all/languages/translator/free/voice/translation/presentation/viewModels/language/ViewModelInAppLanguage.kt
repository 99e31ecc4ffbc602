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

class ViewModelInAppLanguage(private val languageUseCase: LanguageUseCase) : ViewModel() {

    val languagesLiveData = MutableLiveData<List<ItemLanguage>>()
    val languageChangedLiveData = MutableLiveData<Boolean>()

    private var lastQuery = ""

    fun fetchLanguages() {
        viewModelScope.launch {
            // The list is posted 400 ms later, filtered by the latest search query if there is one.
            delay(400)
            val query = lastQuery
            languagesLiveData.postValue(
                if (query.isEmpty()) languageUseCase.getLanguages()
                else languageUseCase.searchLanguages(query)
            )
        }
    }

    fun onQueryTextChange(query: String) {
        lastQuery = query
        viewModelScope.launch {
            val filteredData = languageUseCase.searchLanguages(query)
            languagesLiveData.value = filteredData
        }
    }

    fun updateAndApplyLanguage(selectedCode: String) {
        viewModelScope.launch {
            var changed = false

            // Update the selected language
            languageUseCase.selectedLanguageCode = selectedCode

            // The selection is kept even when it is not applied. A code equal to the applied one,
            // null or empty leaves the locale unchanged.
            if (languageUseCase.appliedLanguageCode != languageUseCase.selectedLanguageCode) {
                val selectedLanguageCode = languageUseCase.selectedLanguageCode

                if (!selectedLanguageCode.isNullOrEmpty()) {
                    Log.d("TAG_MyTag", "applyLanguage: $selectedLanguageCode")

                    val appLocale = LocaleListCompat.forLanguageTags(selectedLanguageCode)

                    AppCompatDelegate.setApplicationLocales(appLocale)
                    changed = true
                }
            }
            // Set on every call, false included, so observers hear the outcome each time.
            languageChangedLiveData.value = changed
        }
    }

    /** The search field's text, put back into the field when the screen is shown again. */
    val currentSearchQuery = MutableLiveData<String>()

    /** The languages shown (the screen's name for languagesLiveData). */
    val languageList: MutableLiveData<List<ItemLanguage>> get() = languagesLiveData

    /** A language picked in the list: selected and applied (updateAndApplyLanguage). */
    fun onLanguageSelected(selectedCode: String) = updateAndApplyLanguage(selectedCode)

    /** The search text changed: kept, and the list filtered by it (onQueryTextChange). */
    fun onSearchQueryChanged(query: String?) {
        currentSearchQuery.value = query.orEmpty()
        onQueryTextChange(query.orEmpty())
    }
}
