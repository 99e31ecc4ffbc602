/*
 * Runs a NoteCategoryItemCallable for the given category, with the argument 1, in a Room
 * transaction on the history repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import database.NoteCategoryItemCallable
import database.NoteDao

suspend fun ConversationViewModel2.deleteNoteCategory(noteCategoryItem: NoteCategoryItem) {
    // The history repository's dao is cast to NoteDao, so a different DAO type there throws
    // ClassCastException.
    val dao = historyRepository.dao as NoteDao
    CoroutinesRoom.execute(dao.__db, true, NoteCategoryItemCallable(dao, noteCategoryItem, 1))
}
