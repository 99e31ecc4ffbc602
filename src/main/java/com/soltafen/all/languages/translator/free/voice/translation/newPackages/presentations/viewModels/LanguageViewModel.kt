package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecases.LanguageUseCase

/**
 * The in-app language screen (ActivityInAppLanguage): its languages, loaded when the view model is made, and
 * whether a pick changed the app's language (the screen sets both on a pick).
 */
class LanguageViewModel(val useCase: LanguageUseCase) : ViewModel() {
    val languages = MutableLiveData<List<LanguageItem>>()
    val changed = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            languages.value = withContext(Dispatchers.IO) { useCase.getLanguages() }
        }
    }
}
