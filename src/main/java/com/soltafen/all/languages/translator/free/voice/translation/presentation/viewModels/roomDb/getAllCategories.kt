/*
 * Writes each emitted category list into categoryState as an immutable list, and suspends until
 * the use case's flow completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getAllCategories() {
    useCase.getAllCategories().collect { list ->
        _state.update { state ->
            state.copy(categoryState = list.toImmutableList())
        }
    }
}
