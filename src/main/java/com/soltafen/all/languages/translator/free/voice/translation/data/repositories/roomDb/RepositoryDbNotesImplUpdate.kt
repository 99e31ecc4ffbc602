/*
 * Updates the note identified by itemId through the dao, passing all fields in order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

suspend fun NotesRepository.update(
    itemId: Long,
    title: String,
    note: String,
    category: String,
    modified: Long,
) {
    dao.updateNote(itemId, title, note, category, modified)
}
