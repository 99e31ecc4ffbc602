package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.a_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem
import roomdao.ConversationDaoImpl
import roomdao.ConversationInsertCallable

suspend fun ConversationViewModel.runInsertConversation(item: ConversationItem) {
    // Unlike ChecklistWriteCallable, this callable takes the operation code first. The cast throws
    // for non-conversation DAOs.
    val dao = daoHolder.dao as ConversationDaoImpl
    // operation 4 of the callable inserts the conversation
    a_2.c(dao.db, ConversationInsertCallable(4, dao, item))
}
