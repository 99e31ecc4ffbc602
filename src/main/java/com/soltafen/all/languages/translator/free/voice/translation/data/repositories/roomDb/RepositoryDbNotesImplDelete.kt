/*
 * Removes the given note through the repository's dao, suspending the calling coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

suspend fun NotesRepository.delete(note: ItemDbNote) {
    dao.deleteNote(note)
}
