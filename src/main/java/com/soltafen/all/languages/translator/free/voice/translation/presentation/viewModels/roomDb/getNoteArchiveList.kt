/*
 * Keeps archiveState in step with the use case's archived-note flow, replacing it with an
 * immutable list on each emission.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getNoteArchiveList() {
    useCase.getNoteArchiveList().collect { list ->
        _state.update { state ->
            state.copy(archiveState = list.toImmutableList())
        }
    }
}
