/*
 * Wraps the name as the title of a new ItemDbNoteCategory, leaving its other fields at their
 * defaults, and inserts it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

suspend fun ViewModelDbNotes.insertCategory(name: String) = useCase.insertCategory(
    ItemDbNoteCategory(
        title = name,
    )
)
