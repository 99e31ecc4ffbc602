/*
 * Deletes every stored conversation through a suspend extension on the conversation view model,
 * which runs the work in a Room transaction.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao_Impl as ConversationDaoImpl
import roomtask.DaoIdCallable

suspend fun ConversationViewModel.runDeleteAllConversation() {
    // The cast throws ClassCastException unless the holder carries the generated implementation,
    // whose database field the call below needs.
    val dao = daoHolder.dao as ConversationDaoImpl
    // operation 2 removes every conversation
    CoroutinesRoom.execute(dao.__db, true, DaoIdCallable(dao, 2))
}
