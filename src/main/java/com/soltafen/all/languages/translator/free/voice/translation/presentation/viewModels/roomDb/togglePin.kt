/*
 * Sends true when the pin flag is 0, otherwise false, along with the note id.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

suspend fun ViewModelDbNotes.togglePin(note: ItemDbNote) = useCase.togglePin(
    note.pin == 0,
    note.id
)
