/*
 * Stores a new conversation by running an insert callable in a Room transaction; unlike the
 * checklist callables, this one takes the operation code first, then the DAO and the item.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao_Impl as ConversationDaoImpl
import roomdao.ConversationInsertCallable

suspend fun ConversationViewModel.runInsertConversation(item: ConversationItem) {
    // An exception from the insert reaches the awaiting caller after Room rolls back the
    // transaction.
    val dao = daoHolder.dao as ConversationDaoImpl
    // operation 4 of the callable inserts the conversation
    CoroutinesRoom.execute(dao.__db, true, ConversationInsertCallable(4, dao, item))
}
