package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.SimpleDictionaryUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.DictionaryFavouriteUseCase

/**
 * The simple dictionary screen's view model. Its steps stand one per file beside it (getSimpleDictionary,
 * onBackStackEntry, fetchFavouriteState, toggleFavourite).
 */
class ViewModelSimpleDictionary(
    val simpleDictionaryUseCase: SimpleDictionaryUseCase,
    val favouriteUseCase: DictionaryFavouriteUseCase,
) : ViewModel() {
    /** The dictionary type of this screen's entries (the simple dictionary's). */
    var languageId: Int = 1

    val uiState = MutableLiveData<SimpleDictionaryUIState>(SimpleDictionaryUIState.Idle)

    val _favouriteIcon = MutableLiveData<Int>()
    val favouriteIcon: LiveData<Int> get() = _favouriteIcon
}
