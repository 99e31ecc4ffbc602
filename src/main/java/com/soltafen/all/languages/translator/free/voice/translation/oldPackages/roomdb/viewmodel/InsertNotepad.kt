/*
 * Runs a NotepadItemCallable for the given note, with the argument 0, inside a Room transaction on
 * the notepad repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import database.NoteDao
import database.NotepadItemCallable

suspend fun DictionaryViewModel2.insertNotepad(notepadItem: NotepadItem) {
    val dao = notepadRepository.dao as NoteDao
    // This call differs from deleteNotepad and updateNotepad only in the last argument.
    CoroutinesRoom.execute(dao.__db, true, NotepadItemCallable(dao, notepadItem, 0))
}
