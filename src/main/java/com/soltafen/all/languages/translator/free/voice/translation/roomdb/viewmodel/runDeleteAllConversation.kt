package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.a_2
import roomdao.ConversationDaoImpl
import roomtask.DaoIdCallable

/**
 * DaoIdCallable also clears checklist trash with code 1; here code 2 goes with
 * ConversationDaoImpl.
 */
suspend fun ConversationViewModel.runDeleteAllConversation() {
    val dao = daoHolder.dao as ConversationDaoImpl
    // operation 2 removes every conversation
    a_2.c(dao.db, DaoIdCallable(dao, 2))
}
