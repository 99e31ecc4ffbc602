package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.a_2
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import database.NoteCategoryItemCallable
import database.NoteDao

suspend fun ConversationViewModel2.updateNoteCategory(noteCategoryItem: NoteCategoryItem) {
    val dao = historyRepository.dao as NoteDao
    // Same callable class as deleteNoteCategory, which passes 1 instead of 2.
    a_2.c(dao.__db, NoteCategoryItemCallable(dao, noteCategoryItem, 2))
}
