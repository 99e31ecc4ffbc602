/*
 * Fetches a word through the use case and copies each emitted state into uiState, suspending until
 * that flow completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import kotlinx.coroutines.flow.FlowCollector

suspend fun ViewModelSimpleDictionary.getSimpleDictionary(word: String) {
    // Clears the previous result before fetching.
    uiState.value = SimpleDictionaryUIState.Idle
    simpleDictionaryUseCase.fetch(word).collect(
        collector = object : FlowCollector<SimpleDictionaryUIState> {
            override suspend fun emit(value: SimpleDictionaryUIState) {
                uiState.value = value
            }
        }
    )
}
