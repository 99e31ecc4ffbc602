/*
 * Runs a CategoryNameCallable for the given category name inside a Room transaction on the history
 * repository's database.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.CoroutinesRoom
import database.CategoryNameCallable
import database.NoteDao

suspend fun ConversationViewModel2.updateNCSelectedByCategory(categoryName:String) {
    val dao = historyRepository.dao as NoteDao
    // The integer comes first in this callable's constructor, unlike the item callables, whose
    // integer comes last.
    CoroutinesRoom.execute(dao.__db, true, CategoryNameCallable(6,dao, categoryName))
}
