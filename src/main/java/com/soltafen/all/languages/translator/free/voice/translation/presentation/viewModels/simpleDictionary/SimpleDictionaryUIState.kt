package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

/** The simple dictionary screen's state: nothing asked yet, a look-up under way, its result, or its failure. */
sealed class SimpleDictionaryUIState {
    object Idle : SimpleDictionaryUIState()
    object Loading : SimpleDictionaryUIState()
    data class Success(val result: Any?) : SimpleDictionaryUIState()
    data class Error(val messageResId: Int) : SimpleDictionaryUIState()
}
