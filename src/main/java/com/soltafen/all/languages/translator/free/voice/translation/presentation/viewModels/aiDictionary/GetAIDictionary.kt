package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.Idle

/**
 * Resets `state` to Idle, then fetches `word` together with the current credit and forwards every
 * emitted result to `onDictionaryResult`.
 */
internal fun ViewModelAIDictionary.getAIDictionary(word: String) {
    viewModelScope.launch {
        state.postValue(Idle)
        dictionaryUseCase.fetch(word, creditUseCase.repository.fetchCredit())
            .collect { onDictionaryResult(it) }
    }
}
