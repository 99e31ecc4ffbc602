/*
 * Runs a NotepadItemCallable for the given note, with the argument 1, inside a Room transaction on
 * the notepad repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import database.NoteDao
import database.NotepadItemCallable

suspend fun DictionaryViewModel2.deleteNotepad(notepadItem: NotepadItem) {
    val dao = notepadRepository.dao as NoteDao
    // insertNotepad and updateNotepad use the same callable class and differ from this call only
    // in the last argument.
    CoroutinesRoom.execute(dao.__db, true, NotepadItemCallable(dao, notepadItem, 1))
}
