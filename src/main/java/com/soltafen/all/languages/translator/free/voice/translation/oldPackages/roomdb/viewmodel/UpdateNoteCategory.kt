/*
 * Runs a NoteCategoryItemCallable for the given category, with the argument 2, inside a Room
 * transaction on the history repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import database.NoteCategoryItemCallable
import database.NoteDao

suspend fun ConversationViewModel2.updateNoteCategory(noteCategoryItem: NoteCategoryItem) {
    val dao = historyRepository.dao as NoteDao
    // deleteNoteCategory uses the same callable class with 1, so this last argument alone
    // separates the two calls.
    CoroutinesRoom.execute(dao.__db, true, NoteCategoryItemCallable(dao, noteCategoryItem, 2))
}
