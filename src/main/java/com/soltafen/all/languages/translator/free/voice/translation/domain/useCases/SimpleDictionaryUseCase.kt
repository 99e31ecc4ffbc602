/*
 * Maps the repository's look-up states to SimpleDictionaryUIState and keeps item as the entry
 * currently shown. fetch sets item when a look-up returns an ItemDbDictionary, and
 * observeDictionary sets it from a history entry.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositorySimpleDictionaryImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getSimpleDictionary
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary.SimpleDictionaryUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import state.ErrorToastState
import state.Loading
import state.RecognitionFailure

/**
 * The simple dictionary's look-ups (ViewModelSimpleDictionary): a word asked of the dictionary service, or an
 * entry opened again from the history; item is the entry shown, whose favourite mark the screen reads.
 */
class SimpleDictionaryUseCase(private val repository: RepositorySimpleDictionaryImpl) {
    /**
     * Null until a look-up or a history entry supplies a value; a failed look-up keeps the
     * previous one.
     */
    var item: ItemDbDictionary? = null

    /**
     * Loading and error states map one to one, and states of any other type are dropped by
     * mapNotNull.
     */
    suspend fun fetch(word: String): Flow<SimpleDictionaryUIState> = repository.getSimpleDictionary(word)
        .mapNotNull { state ->
            when (state) {
                is Loading -> SimpleDictionaryUIState.Loading
                is RecognitionFailure -> {
                    (state.result as? ItemDbDictionary)?.let { item = it }
                    // Success carries the result even when it is not an ItemDbDictionary; in that
                    // case item keeps its old value.
                    SimpleDictionaryUIState.Success(state.result)
                }
                is ErrorToastState -> SimpleDictionaryUIState.Error(state.messageResId)
                else -> null
            }
        }

    fun observeDictionary(dictionary: ItemDbDictionary): Flow<SimpleDictionaryUIState> {
        // Set at call time, so item changes even if the returned flow is never collected.
        item = dictionary
        // Emits one Success and completes; the store is not read again.
        return flowOf(SimpleDictionaryUIState.Success(dictionary))
    }
}
