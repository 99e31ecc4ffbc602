/*
 * Empties the checklist trash through the integer-coded DaoIdCallable that the conversation code
 * also uses, executed by Room in a write transaction.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl as ChecklistDaoImpl
import roomtask.DaoIdCallable

suspend fun ChecklistViewModel.runDeleteChecklistTrash() {
    // A wrong DAO type fails at this cast before any transaction is opened.
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 1 clears the checklist trash
    CoroutinesRoom.execute(dao.__db, true, DaoIdCallable(dao, 1))
}
