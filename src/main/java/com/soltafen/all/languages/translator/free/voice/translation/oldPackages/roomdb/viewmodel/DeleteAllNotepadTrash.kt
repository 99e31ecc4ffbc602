/*
 * Runs a NotepadTrashCallable, given the DAO and 4, inside a Room transaction on the database
 * behind the notepad repository's DAO.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import database.NoteDao
import database.NotepadTrashCallable

suspend fun DictionaryViewModel2.deleteAllNotepadTrash() {
    val dao = notepadRepository.dao as NoteDao
    // The true flag makes Room wrap the callable in a transaction and suspend until it completes
    // or throws.
    CoroutinesRoom.execute(dao.__db, true, NotepadTrashCallable(dao, 4))
}
