/*
 * Runs a NotepadItemCallable for the given note, with the argument 2, inside a Room transaction on
 * the notepad repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import database.NoteDao
import database.NotepadItemCallable

suspend fun DictionaryViewModel2.updateNotepad(notepadItem: NotepadItem) {
    val dao = notepadRepository.dao as NoteDao
    // If the callable throws, Room rolls the transaction back and the exception reaches the
    // caller.
    CoroutinesRoom.execute(dao.__db, true, NotepadItemCallable(dao, notepadItem, 2))
}
