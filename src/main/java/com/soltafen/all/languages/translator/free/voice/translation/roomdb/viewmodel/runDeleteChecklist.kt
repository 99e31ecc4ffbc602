/*
 * Removes one checklist item by handing it to a shared write callable that Room runs inside a
 * transaction, and the caller suspends until the delete completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl as ChecklistDaoImpl
import roomdao.ChecklistWriteCallable

suspend fun ChecklistViewModel.runDeleteChecklist(item: CheckListItem) {
    // The cast needs the generated implementation because only it exposes the database field
    // passed to Room below, and any other DAO type fails here before a transaction starts.
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 1 of the checklist write callable removes the item
    CoroutinesRoom.execute(dao.__db, true, ChecklistWriteCallable(dao, item, 1))
}
