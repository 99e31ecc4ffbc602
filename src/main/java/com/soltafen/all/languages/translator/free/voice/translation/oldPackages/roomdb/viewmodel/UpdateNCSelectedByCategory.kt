package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.room.a_2
import database.CategoryNameCallable
import database.NoteDao

suspend fun ConversationViewModel2.updateNCSelectedByCategory(categoryName:String) {
    // Throws ClassCastException if historyRepository.dao is not a NoteDao.
    val dao = historyRepository.dao as NoteDao
    a_2.c(dao.__db, CategoryNameCallable(6,dao, categoryName))
}
