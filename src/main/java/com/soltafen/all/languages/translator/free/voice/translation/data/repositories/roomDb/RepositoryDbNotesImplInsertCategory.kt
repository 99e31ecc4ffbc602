/*
 * Passes the category unchanged to the dao's insertCategory, suspending the calling coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

suspend fun NotesRepository.insertCategory(category: ItemDbNoteCategory) {
    dao.insertCategory(category)
}
