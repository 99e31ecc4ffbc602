package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.a_2
import roomdao.ChecklistDaoImpl
import roomtask.DaoIdCallable

/**
 * Fails with ClassCastException if daoHolder holds anything but a ChecklistDaoImpl.
 */
suspend fun ChecklistViewModel.runDeleteChecklistTrash() {
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 1 clears the checklist trash
    a_2.c(dao.db, DaoIdCallable(dao, 1))
}
