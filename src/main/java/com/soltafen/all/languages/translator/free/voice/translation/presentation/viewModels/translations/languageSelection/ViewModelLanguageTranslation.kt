package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.LanguageUseCases
import events.EventLiveData
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: results go into the injected LiveData, so anyone sharing those
 * instances sees the same values. Each launch is cancelled when the ViewModel is cleared.
 */
class ViewModelLanguageTranslation(
    private val useCases: LanguageUseCases,
    private val languagesLiveData: MutableLiveData<List<Any>>,
    private val appliedLiveData: MutableLiveData<Boolean>,
    val inputLanguageLiveData: MutableLiveData<Any>,
    val outputLanguageLiveData: MutableLiveData<Any>,
    private val interchangeEvent: EventLiveData<Unit>
) : ViewModel() {

    fun updateLanguage(languageCode: String) {
        // viewModelScope runs on the main thread, so the direct .value writes here are allowed.
        viewModelScope.launch {
            val languages = useCases.updateLanguage(languageCode)
            languagesLiveData.value = languages
        }
    }

    fun onQueryTextChange(query: String) {
        viewModelScope.launch {
            val list = useCases.filterLanguages(query)
            languagesLiveData.value = list
        }
    }

    fun fetchLanguages(page: Int) {
        viewModelScope.launch {
            val languages = useCases.fetchLanguages(page)
            // postValue applies the list on a later main-thread pass, not immediately like the
            // other setters.
            languagesLiveData.postValue(languages)
        }
    }

    fun applyLanguage(languageId: Int) {
        viewModelScope.launch {
            val applied = useCases.applyLanguage(languageId)
            appliedLiveData.value = applied
        }
    }

    fun getInputItemLanguage() {
        viewModelScope.launch {
            val inputLanguageData = useCases.getInputLanguage()
            inputLanguageLiveData.value = inputLanguageData
        }
    }

    fun getOutputItemLanguage() {
        viewModelScope.launch {
            val outputLanguageData = useCases.getOutputLanguage()
            outputLanguageLiveData.value = outputLanguageData
        }
    }

    fun onLanguageInterChangeClick() {
        viewModelScope.launch {
            val languageInterChange = useCases.interchangeLanguages()
            inputLanguageLiveData.value = languageInterChange.first
            outputLanguageLiveData.value = languageInterChange.second
            // Fired only after both languages are set, so its observers read the swapped pair.
            interchangeEvent.value = Unit
        }
    }
}
