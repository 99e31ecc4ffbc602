package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.a_2
import database.NoteDao
import queries.NotepadTrashCallable

suspend fun DictionaryViewModel2.deleteAllNotepadTrash() {
    // Reads notepadRepository, not historyRepository, yet expects the same NoteDao type.
    val dao = notepadRepository.dao as NoteDao
    a_2.c(dao.__db, NotepadTrashCallable(dao, 4))
}
