/*
 * Defines the app's Room database of favorites, notes, checklists, drawer items and categories,
 * built once per process through getInstance. Building it registers two helpers.
 * InsertDataCallback fills in default categories and drawer entries on the caller's coroutine
 * scope when the database file is first created. MIGRATION_1_2 upgrades a version 1 file by adding
 * the category table and new columns for notes and checklists.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase

import android.content.Context
import android.os.Build
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.soltafen.all.languages.translator.free.voice.translation.R
import app.checklist.dao.CategoryDao
import app.checklist.dao.ChecklistDao
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.dao.FavoriteDao
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.dao.MenuDao
import app.checklist.dao.NoteDao
import app.db.table.CategoryTable
import app.db.table.DrawerTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class TranslatorDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao
    abstract fun checklistDao(): NoteDao
    abstract fun menuDao(): MenuDao
    abstract fun categoryDao(): CategoryDao
    abstract fun noteDao(): ChecklistDao

    /** The notes DAO; same instance as [checklistDao]. */
    fun notesDao(): NoteDao = checklistDao()

    class InsertDataCallback(val context: Context, val scope: CoroutineScope) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Seeding reads the companion's instance rather than db, so it only runs once
            // getInstance has stored the built database.
            instance?.let { database ->
                scope.launch {
                    val categoryDao = database.categoryDao()
                    val size = categoryDao.count()
                    // Inserting only into an empty table keeps a repeated callback from adding
                    // duplicate categories.
                    if (size == 0) {
                        // The three rows get consecutive values from the current time, for example
                        // t, t+1 and t+2, so their relative order is fixed.
                        var index = System.currentTimeMillis()
                        val itemList = arrayOf(
                            CategoryTable(context.getString(R.string.all), index++),
                            CategoryTable(context.getString(R.string.home), index++),
                            CategoryTable(context.getString(R.string.work), index)
                        )
                        categoryDao.insertAll(itemList.asList())
                    }

                    val dao = database.menuDao()
                    val startPosition = dao.countDrawerItems()
                    // Drawer rows are seeded only when none exist, with the same guard against
                    // duplicates as the categories above.
                    if (startPosition == 0) {
                        val drawerItems = ArrayList<DrawerTable>()
                        drawerItems.add(DrawerTable(0, "translate", "ic_translate_main", true))
                        drawerItems.add(DrawerTable(1, "dictionary", "ic_dictionary_main", true))
                        drawerItems.add(DrawerTable(2, "country_details", "ic_country_main", true))
                        drawerItems.add(DrawerTable(3, "screen_translator", "ic_screen_main", false))
                        // Below Android 10 (API 29) the entry with id 4 is added. Otherwise the
                        // ids run 0, 1, 2, 3, 5, 6, with 4 missing.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            drawerItems.add(DrawerTable(4, "quick_translator", "quick_translator", false))
                        }

                        drawerItems.add(DrawerTable(5, "notepad", "ic_notepad_main", false))
                        drawerItems.add(DrawerTable(6, "document_translator", "ic_document_main", false))
                        dao.insertAll(drawerItems)
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        var instance: TranslatorDatabase? = null

        /**
         * Builds the database once. Writes through [InsertDataCallback] seed the category and
         * drawer tables the first time the file is created.
         */
        fun getInstance(context: Context, scope: CoroutineScope): TranslatorDatabase {
            // Double-checked locking: the volatile read skips the lock once a database exists, and
            // the second check inside the lock stops two threads from both building one.
            return instance ?: synchronized(this) {
                // The application context is used for the database itself, so it does not hold on
                // to an activity. allowMainThreadQueries lets DAO calls run on the UI thread.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    TranslatorDatabase::class.java,
                    "translator_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .addCallback(InsertDataCallback(context, scope))
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * Upgrades a version 1 file in place, so existing rows survive instead of the database
         * being rebuilt.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this statement run without error even if the category table
                // is already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order_position` INTEGER NOT NULL, PRIMARY KEY (`id`))")

                /** changes in notepad table*/
                database.execSQL("ALTER TABLE notes_table  ADD COLUMN locked INTEGER NOT NULL DEFAULT 0")
                // SQLite requires a non-null default when a NOT NULL column is added, so existing
                // notes get 0 for locked and empty strings for the new text columns.
                database.execSQL("ALTER TABLE notes_table  ADD COLUMN seen_date TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE notes_table  ADD COLUMN seen_time TEXT NOT NULL DEFAULT ''")

                /** changes in checklist table*/
                database.execSQL("ALTER TABLE checklist_table  ADD COLUMN locked INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE checklist_table  ADD COLUMN seen_date TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE checklist_table  ADD COLUMN seen_time TEXT NOT NULL DEFAULT ''")
                // share_text is added only to checklist_table, not to notes_table.
                database.execSQL("ALTER TABLE checklist_table  ADD COLUMN share_text TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
