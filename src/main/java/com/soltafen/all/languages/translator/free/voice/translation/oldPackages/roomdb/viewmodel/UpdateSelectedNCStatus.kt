/*
 * Runs a SelectedNoteCategoryCallable for the given id inside a Room transaction on the history
 * repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import database.NoteDao
import database.SelectedNoteCategoryCallable

suspend fun ConversationViewModel2.updateSelectedNCStatus(id:Long) {
    val dao = historyRepository.dao as NoteDao
    // The id goes in unchanged, and the callable receives the argument 1.
    CoroutinesRoom.execute(dao.__db, true, SelectedNoteCategoryCallable(dao,id, 1))
}
