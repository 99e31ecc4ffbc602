/*
 * Copies each emitted note list into initState as an immutable list, and suspends until the use
 * case's flow completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getAll() {
    useCase.getAll().collect { list ->
        _state.update { state ->
            state.copy(initState = list.toImmutableList())
        }
    }
}
