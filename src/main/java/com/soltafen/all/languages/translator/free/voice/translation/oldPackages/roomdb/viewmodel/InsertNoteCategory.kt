/*
 * Inserts a note category through the NoteDao behind the history repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import database.NoteDao

suspend fun ConversationViewModel2.insertNoteCategory(noteCategoryItem: NoteCategoryItem) {
    val dao = historyRepository.dao as NoteDao
    // This calls the DAO directly, not through CoroutinesRoom.execute, so no transaction is opened
    // here.
    dao.insert(noteCategoryItem)
}
