/*
 * Sends true when the note's archive flag is 0 and false otherwise, together with the note's id.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

suspend fun ViewModelDbNotes.toggleArchive(note: ItemDbNote) = useCase.toggleArchive(
    note.archive == 0,
    note.id
)
