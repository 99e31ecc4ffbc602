package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db

import androidx.room.RoomDatabase

import dao.AiChatDao
import dao.ChecklistDao
import dao.ConversationDao
import dao.DictionaryDao
import dao.TranslationDao
import dao.TranslatorDao

/**
 * Room supplies the implementations of these DAO accessors. Each returns the DAO for one entity
 * group.
 */
abstract class TranslatorDatabase : RoomDatabase() {

	abstract fun translationDao(): TranslationDao
	abstract fun dictionaryDao(): DictionaryDao
	abstract fun translatorDao(): TranslatorDao
	abstract fun conversationDao(): ConversationDao
	abstract fun checklistDao(): ChecklistDao
	abstract fun aiChatDao(): AiChatDao

	companion object {

		/**
		 * Volatile so that an instance stored by one thread is visible to reads on other threads.
		 */
		@Volatile
		var INSTANCE: TranslatorDatabase? = null
	}

}
