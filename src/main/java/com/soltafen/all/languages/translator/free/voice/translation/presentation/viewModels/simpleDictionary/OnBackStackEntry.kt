/*
 * Copies each state from observeDictionary for the given entry into uiState, without first
 * resetting to Idle as getSimpleDictionary does.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import kotlinx.coroutines.flow.FlowCollector

suspend fun ViewModelSimpleDictionary.onBackStackEntry(dictionary: ItemDbDictionary) {
    // Suspends until this flow completes or the caller is cancelled.
    simpleDictionaryUseCase.observeDictionary(dictionary).collect(
        collector = object : FlowCollector<SimpleDictionaryUIState> {
            override suspend fun emit(value: SimpleDictionaryUIState) {
                uiState.value = value
            }
        }
    )
}
