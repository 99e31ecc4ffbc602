package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.a_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import roomdao.ChecklistDaoImpl
import roomdao.ChecklistWriteCallable

/**
 * Throws ClassCastException unless daoHolder holds a ChecklistDaoImpl, because of the unchecked
 * cast below.
 */
suspend fun ChecklistViewModel.runDeleteChecklist(item: CheckListItem) {
    val dao = daoHolder.dao as ChecklistDaoImpl
    // operation 1 of the checklist write callable removes the item
    a_2.c(dao.db, ChecklistWriteCallable(dao, item, 1))
}
