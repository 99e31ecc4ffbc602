/*
 * Opens one Room database file per process and exposes one DAO for each kind of stored data:
 * translations, dictionary entries, conversations, checklists, AI chats and notes. getInstance and
 * getDatabase both return that shared object and build it on the first call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.AiChatDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.DictionaryDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslationDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslatorDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NoteCategoryDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao

abstract class TranslatorDatabase : RoomDatabase() {

	abstract fun translationDao(): TranslationDao
	abstract fun dictionaryDao(): DictionaryDao
	abstract fun translatorDao(): TranslatorDao
	abstract fun conversationDao(): ConversationDao
	abstract fun checklistDao(): ChecklistDao
	abstract fun aiChatDao(): AiChatDao
	abstract fun notepadDao(): NotepadDao
	abstract fun noteCategoryDao(): NoteCategoryDao

	companion object {

		/**
		 * Volatile, so that a thread reading INSTANCE without taking the lock sees a database that
		 * another thread has fully built.
		 */
		@Volatile
		var INSTANCE: TranslatorDatabase? = null

		/**
		 * Opens V3's database file once; callback runs when the file is first created and each time
		 * it is opened.
		 */
		fun getInstance(context: Context, callback: RoomDatabase.Callback): TranslatorDatabase {
			// Uses double-checked locking. Once INSTANCE is set, calls return it without locking.
			// The second null check inside the lock stops two racing first callers from each
			// building a database.
			return INSTANCE ?: synchronized(this) {
				// The application context keeps the singleton from holding a shorter-lived
				// context. The callback is attached only when the database is built, so a callback
				// passed on any later call is ignored.
				INSTANCE ?: Room.databaseBuilder(context.applicationContext, TranslatorDatabase::class.java, "translator_v3_database")
					.addCallback(callback)
					.build()
					.also { INSTANCE = it }
			}
		}

		fun getDatabase(context: Context, callback: RoomDatabase.Callback): TranslatorDatabase = getInstance(context, callback)
	}

}
