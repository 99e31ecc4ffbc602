package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.TranslationUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.FavouriteUseCase
import uistate.TextTranslationUiState

/**
 * The saved translation screen's view model. Its steps stand one per file beside it (translateText, clearText,
 * copyText, shareText, speakText, fetchFavouriteState, toggleFavourite): each posts what the screen shows.
 */
class ViewModelSavedTranslation(
    val translationUseCase: TranslationUseCase,
    val favouriteUseCase: FavouriteUseCase,
) : ViewModel() {
    val uiState = PostLiveData<TextTranslationUiState>()
    val clearEvent = PostLiveData<Unit>()
    val copyEvent = PostLiveData<String>()
    val shareEvent = PostLiveData<String>()
    val speakEvent = PostLiveData<Boolean>()

    /** The favourite icon of the translation shown (outline or filled). */
    val favouriteIcon = PostLiveData<Int>()

    /** The saved translation screen's names: the translation, its failure's message, the favourite icon. */
    val translationLiveData = androidx.lifecycle.MediatorLiveData<String>()
    val errorEvent = androidx.lifecycle.MediatorLiveData<String?>()
    val favouriteLiveData: androidx.lifecycle.LiveData<Int> get() = favouriteIcon

    init {
        translationLiveData.addSource(uiState) { if (it is TextTranslationUiState.Success) translationLiveData.value = it.text }
        errorEvent.addSource(uiState) { if (it is TextTranslationUiState.Error) errorEvent.value = it.message }
    }

    fun checkFavourite() {
        viewModelScope.launch { fetchFavouriteState() }
    }

    /** Translates the text (a missing one as empty). */
    fun translate(text: String?) {
        viewModelScope.launch { translateText(text ?: "") }
    }
}

/** The saved translation screen's name for this view model. */
typealias TranslationViewModel = ViewModelSavedTranslation

/** A live value set from any thread (postValue). */
class PostLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
