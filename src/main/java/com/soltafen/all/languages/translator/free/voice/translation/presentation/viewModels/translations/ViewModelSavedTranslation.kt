package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
}

/** A live value set from any thread (postValue). */
class PostLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
