/*
 * Writes changes to an existing checklist item through the shared checklist write callable, which
 * Room executes as a transaction while this function suspends.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl as ChecklistDaoImpl
import roomdao.ChecklistWriteCallable

suspend fun ChecklistViewModel.runUpdateChecklist(item: CheckListItem) {
    // Code 2 here, 0 for insert and 1 for delete must stay aligned with the callable's own
    // dispatch.
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 2 of the checklist write callable updates the item
    CoroutinesRoom.execute(dao.__db, true, ChecklistWriteCallable(dao, item, 2))
}
