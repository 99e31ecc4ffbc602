/*
 * Passes the note unchanged to the dao's insert, suspending the calling coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

suspend fun NotesRepository.insert(note: ItemDbNote) {
    dao.insert(note)
}
