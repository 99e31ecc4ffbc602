/*
 * Deletes the given note by passing it straight to the view model's use case.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

suspend fun ViewModelDbNotes.delete(note: ItemDbNote) = useCase.deleteNote(note)
