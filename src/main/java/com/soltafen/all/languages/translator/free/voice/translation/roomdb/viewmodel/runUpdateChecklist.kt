package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.a_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import roomdao.ChecklistDaoImpl
import roomdao.ChecklistWriteCallable

/**
 * Keep the code in step with ChecklistWriteCallable. The cast throws ClassCastException for any
 * other DAO type.
 */
suspend fun ChecklistViewModel.runUpdateChecklist(item: CheckListItem) {
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 2 of the checklist write callable updates the item
    a_2.c(dao.db, ChecklistWriteCallable(dao, item, 2))
}
