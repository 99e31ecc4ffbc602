/*
 * Holds the translation screen's state as StateFlows and LiveData. It fills that state from a
 * translation use case, which keeps the current text and current item, and from a favourite use
 * case, which checks or toggles that item. Translation calls collect the use case's result flow
 * and turn each success or failure into state. Share, copy and speak read or write the use case's
 * text. Favourite calls return early while no current item is set.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.TranslationUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.FavouriteUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Every method reads or writes translationUseCase.text and currentItem, so these two fields act as
 * state shared across all calls.
 */
abstract class ViewModelCommonTranslation(
    private val translationUseCase: TranslationUseCase,
    private val favouriteUseCase: FavouriteUseCase,
) : ViewModel() {


    // Translation State sealed class
    sealed class TranslationState {
        object Idle : TranslationState()
        object Loading : TranslationState()
        data class Success(val text: String) : TranslationState()
        data class Error(val message: String) : TranslationState()
    }

    /**
     * Starts Idle. Each result from translateTextAutoDetect replaces it, so the last emitted
     * result wins.
     */
    private val _translationState: MutableStateFlow<TranslationState> = MutableStateFlow(TranslationState.Idle)
    val translationState: StateFlow<TranslationState> = _translationState

    private val _speakingState = MutableStateFlow(false)
    val speakingState: StateFlow<Boolean> = _speakingState

    /**
     * These events are StateFlows, so setting an equal value again is not re-emitted. For example,
     * copying the same text twice notifies collectors once.
     */
    private val _clearTextEvent = MutableStateFlow<Unit?>(null)
    val clearTextEvent: StateFlow<Unit?> = _clearTextEvent

    private val _shareTextEvent = MutableStateFlow<String?>(null)
    val shareTextEvent: StateFlow<String?> = _shareTextEvent

    private val _copyTextEvent = MutableStateFlow<String?>(null)
    val copyTextEvent: StateFlow<String?> = _copyTextEvent

    private val _favouriteIcon = MutableStateFlow(R.drawable.ic_svg_action_favourite_outline)
    val favouriteIcon: StateFlow<Int> = _favouriteIcon

    protected fun translateTextAutoDetect(text: String) {
        viewModelScope.launch {
            _translationState.value = TranslationState.Idle
            // Every emitted Result updates the state. A failure whose throwable has a null message
            // becomes Error("").
            translationUseCase.detectAndTranslate(text).collect { result ->
                result
                    .onSuccess { _translationState.value = TranslationState.Success(it) }
                    .onFailure { _translationState.value = TranslationState.Error(it.message ?: "") }
            }
        }
    }

    fun clearText() {
        viewModelScope.launch {
            // Clearing the shared text and item makes later shareText and copyText publish "". It
            // also makes both favourite calls return at once.
            translationUseCase.text = ""
            translationUseCase.currentItem = null
            _clearTextEvent.value = Unit
        }
    }

    fun speakText() {
        viewModelScope.launch {
            _speakingState.value = translationUseCase.speak()
        }
    }

    fun shareText() {
        viewModelScope.launch {
            _shareTextEvent.value = translationUseCase.text
        }
    }

    fun copyText() {
        viewModelScope.launch {
            _copyTextEvent.value = translationUseCase.text
        }
    }

    fun fetchFavouriteState() {
        viewModelScope.launch {
            val currentItem = translationUseCase.currentItem ?: return@launch
            // Any nonzero count means the item is a favourite: 1 gives the filled icon, 0 gives
            // the outline.
            val isFavourite = favouriteUseCase.isFavourite(currentItem) != 0
            val resNoId = if (isFavourite)
                R.drawable.ic_svg_action_favourite_filled
            else R.drawable.ic_svg_action_favourite_outline
            _favouriteIcon.value = resNoId
        }
    }

    fun toggleFavourite() {
        viewModelScope.launch {
            val currentItem = translationUseCase.currentItem ?: return@launch
            // A nonzero result from the toggle shows the filled icon, and zero shows the outline.
            val isDone = favouriteUseCase.toggleFavourite(currentItem) != 0
            val resNoId = if (isDone)
                R.drawable.ic_svg_action_favourite_filled
            else R.drawable.ic_svg_action_favourite_outline
            _favouriteIcon.value = resNoId
        }
    }


    /** What the common translation screen observes and calls: the translation, its failure, its favourite mark, messages. */
    val translatedText = androidx.lifecycle.MutableLiveData<String>()
    val translationFailed = androidx.lifecycle.MutableLiveData<Unit>()
    val favouriteState = androidx.lifecycle.MutableLiveData<Boolean>()
    val messageEvent = androidx.lifecycle.MutableLiveData<String>()
    val outputLanguage = androidx.lifecycle.MutableLiveData<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage>()
    /** Asks for the source language's list (the screen's language row). */
    val sourceLanguageSheet = androidx.lifecycle.MutableLiveData<Unit>()

    /** Translates the text (its language detected); a missing text translates as empty. */
    fun translate(text: String?) {
        viewModelScope.launch {
            // A null text is sent as "", so detectAndTranslate always receives a string.
            translationUseCase.detectAndTranslate(text ?: "").collect { result ->
                result
                    .onSuccess { translatedText.value = it }
                    .onFailure {
                        // A failure posts both a signal and a message. The message is empty when
                        // the throwable has none.
                        translationFailed.value = Unit
                        messageEvent.value = it.message ?: ""
                    }
            }
        }
    }

    fun openSourceLanguageSheet() {
        sourceLanguageSheet.value = Unit
    }

    fun share(text: String) {
        // Unlike shareText, this publishes the given text rather than the use case's stored text.
        _shareTextEvent.value = text
    }

    fun copy(text: String) {
        _copyTextEvent.value = text
    }

    fun speak(text: String) {
        // speak() takes no argument, so the text is stored on the use case before speakText
        // launches.
        translationUseCase.text = text
        speakText()
    }

    /** Toggles the favourite mark of the translation of text (the one shown). */
    fun toggleFavourite(text: String) {
        viewModelScope.launch {
            val currentItem = translationUseCase.currentItem ?: return@launch
            // The mark is toggled only when the given text equals the current item's nativeText.
            // Otherwise nothing changes, and favouriteState keeps its old value.
            if (currentItem.nativeText != text) return@launch
            favouriteState.value = favouriteUseCase.toggleFavourite(currentItem) != 0
        }
    }
}
