package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.LanguageUseCase

/**
 * The entrance's language page (FragmentEntranceLanguage): its languages, loaded when the view model is made;
 * a pick selects it and offers Continue; Continue applies it and then moves on (navigateToOnboarding tells
 * whether the app's language changed).
 */
class LanguageViewModel2(private val useCase: LanguageUseCase) : ViewModel() {
    val languages = MutableLiveData<List<LanguageItem>>()
    val showContinue = MutableLiveData<Unit>()
    val navigateToOnboarding = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            languages.value = withContext(Dispatchers.IO) { useCase.getLanguages() }
        }
    }

    fun selectLanguage(languageCode: String) {
        useCase.selectedLanguage = languageCode
        languages.value = useCase.getLanguages()
        showContinue.value = Unit
    }

    fun applyLanguage() {
        navigateToOnboarding.value = useCase.applyLanguage()
    }
}
