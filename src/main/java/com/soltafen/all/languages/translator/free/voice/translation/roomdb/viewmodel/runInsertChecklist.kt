/*
 * Adds a checklist item to the database; insert, update and delete all share one write callable
 * and differ only in the trailing integer code.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl as ChecklistDaoImpl
import roomdao.ChecklistWriteCallable

suspend fun ChecklistViewModel.runInsertChecklist(item: CheckListItem) {
    // Passing true below makes Room wrap the callable in a transaction, so a failing insert rolls
    // back and its exception reaches the suspended caller.
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 0 of the checklist write callable inserts the item
    CoroutinesRoom.execute(dao.__db, true, ChecklistWriteCallable(dao, item, 0))
}
