/*
 * Each list the use case emits for categoryName replaces initState, the same field getAll writes,
 * so whichever collector emits last wins.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getAllByCategory(categoryName: String) {
    useCase.getAllByCategory(categoryName).collect { list ->
        _state.update { state ->
            state.copy(initState = list.toImmutableList())
        }
    }
}
