/*
 * Connects the language picker and translation screens to LanguageUseCases. Each public method
 * starts a coroutine in viewModelScope, awaits one or more use-case calls and writes the results
 * into LiveData for the UI to observe. Two sets of LiveData exist: the holders passed in through
 * the constructor, and the ones this class creates itself. screenCategory is the shared state:
 * loadLanguages sets it, and loadSelectedLanguage and selectLanguage read it. Until loadLanguages
 * runs, those two methods act on category 1.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.languageSelection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.LanguageUseCases
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import events.EventLiveData
import kotlinx.coroutines.launch

/**
 * The constructor's LiveData holders and event come from whoever builds this ViewModel, so that
 * code can observe the same instances. Only inputLanguageLiveData and outputLanguageLiveData are
 * public.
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
            // Unlike the other setters here, postValue queues the update to the main thread. A
            // read of languagesLiveData made straight after this line still returns the old list.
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
            // The event fires only after both languages are written, so its observers read the
            // swapped pair.
            interchangeEvent.value = Unit
        }
    }

    /** What the translation screens observe: the language list, the search's result, the selected (output) language. */
    private var screenCategory = 1
    val languages = MutableLiveData<List<ItemLanguage>>()
    val searchResults = MutableLiveData<List<ItemLanguage>>()
    val selectedLanguage = MutableLiveData<ItemLanguage>()

    /** Loads the list of the screen category (0: input, 1: output), its selected language first. */
    fun loadLanguages(category: Int = 1) {
        // The category is stored before the coroutine starts, so a later selectLanguage uses it
        // even if this fetch has not finished.
        screenCategory = category
        viewModelScope.launch {
            val list = useCases.fetchLanguages(category)
            languages.value = list
            searchResults.value = list
            // If no item has selected == 1, the previously selected language is kept rather than
            // cleared.
            list.firstOrNull { it.selected == 1 }?.let { selectedLanguage.value = it }
        }
    }

    fun load() = loadSelectedLanguage()

    fun loadSelectedLanguage() {
        viewModelScope.launch {
            // Only category 1 reads the output language; 0 and any other value read the input
            // language.
            selectedLanguage.value = if (screenCategory == 1) useCases.getOutputLanguage() else useCases.getInputLanguage()
        }
    }

    /** Marks the language picked and applies it as the screen category's language. */
    fun selectLanguage(languageCode: String) {
        viewModelScope.launch {
            val list = useCases.updateLanguage(languageCode)
            languages.value = list
            // The category is passed as the argument, and the returned result is dropped, so
            // appliedLiveData is not updated on this path.
            useCases.applyLanguage(screenCategory)
            // If the code is missing from the returned list, selectedLanguage keeps its previous
            // value.
            list.firstOrNull { it.languageCode == languageCode }?.let { selectedLanguage.value = it }
        }
    }

    fun onSearchChange(query: String?) {
        viewModelScope.launch {
            val list = useCases.filterLanguages(query)
            searchResults.value = list
            // Both lists now hold the filtered result, so the full list returns only when
            // loadLanguages runs again.
            languages.value = list
        }
    }

    /** The saved translation screen's names: the swap's event, the input and output languages loaded. */
    val swapLanguagesEvent: EventLiveData<Unit> get() = interchangeEvent

    fun loadInputLanguage() = getInputItemLanguage()

    fun loadOutputLanguage() = getOutputItemLanguage()

    /**
     * The text translation screen's names: the input language's name and code (event), the screen opened again
     * from the bottom bar (its insights cleared), the selection reset to the stored languages, the swap.
     */
    val inputLanguageName = MutableLiveData<String>()
    val event = MutableLiveData<String>()
    val destFromBottonNav = EventLiveData<Unit>()

    fun resetSelection() {
        viewModelScope.launch {
            val input = useCases.getInputLanguage()
            inputLanguageName.value = input.languageFullName
            event.value = input.languageCode
            inputLanguageLiveData.value = input
            // The output language is fetched after the input, in a second call.
            outputLanguageLiveData.value = useCases.getOutputLanguage()
        }
    }

    fun swapLanguages() {
        viewModelScope.launch {
            val (input, output) = useCases.interchangeLanguages()
            inputLanguageLiveData.value = input
            outputLanguageLiveData.value = output
            interchangeEvent.value = Unit
            // Unlike onLanguageInterChangeClick, this also refreshes the input name and code from
            // the swapped input.
            inputLanguageName.value = input.languageFullName
            event.value = input.languageCode
        }
    }
}
