/*
 * Writes a version 1 database file by hand under the name the app uses, then opens it through
 * TranslatorDatabase's getInstance, so the app's migration to version 2 runs against real rows.
 * The test reads the migrated notes and checklist rows back with raw queries. It checks that old
 * values are kept, that new columns hold empty or zero defaults, and that category_table exists
 * but is empty. The After method closes the database and clears the companion's singleton, so
 * later tests open their own instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An install of database version 1 is opened by the app's builder and migrated to version 2. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorDatabaseTest {
    /**
     * Held as a field so close() can release it even when an assertion fails partway through.
     */
    private TranslatorDatabase db;

    @After
    public void close() {
        if (db != null) db.close();
        // Clearing the singleton stops the next test from reusing a handle to a database that is
        // now closed.
        TranslatorDatabase.Companion.setInstance(null);
    }

    @Test
    public void version1NotesAndChecklistsSurviveTheMigrationAndCategoriesStartEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // getDatabasePath resolves the same file the builder will open, and mkdirs makes sure its
        // folder exists before SQLite creates the file.
        File file = context.getDatabasePath("translator_database");
        file.getParentFile().mkdirs();
        // Version 1: the tables of version 2 without category_table and without the columns the
        // migration adds.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `drawer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `item_name` TEXT NOT NULL, `item_icon` TEXT NOT NULL, `show_on_main` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `notes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `bg_color` INTEGER NOT NULL, `edit_time` TEXT NOT NULL, `edit_date` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `deleted_date` TEXT NOT NULL)");
        v1.execSQL("CREATE TABLE `checklist_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `ticked_items` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `edit_time` TEXT NOT NULL, `edit_date` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `deleted_date` TEXT NOT NULL)");
        v1.execSQL("CREATE TABLE `checklist_items_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `checked` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `should_be_focused` INTEGER NOT NULL)");
        // Room's bookkeeping table, given a row with an identity hash, so the file looks like one
        // Room wrote.
        v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v1.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-one')");
        v1.execSQL("INSERT INTO notes_table (title,description,bg_color,edit_time,edit_date,pinned,archived,deleted,category_id,deleted_date) VALUES ('Shopping','milk',-1,'10:00 AM','01-Jan-2026',1,0,0,1,'08-Jan-2026')");
        v1.execSQL("INSERT INTO checklist_table (title,text,ticked_items,bg_color,edit_time,edit_date,pinned,archived,deleted,category_id,deleted_date) VALUES ('Trip','',0,-1,'10:00 AM','01-Jan-2026',0,0,0,1,'08-Jan-2026')");
        // setVersion(1) writes the user version that Room compares with its current version, which
        // is how it decides the migration to 2 must run.
        v1.setVersion(1);
        v1.close();

        // Cleared again just before getInstance, so the builder opens this file rather than
        // returning an instance made earlier.
        TranslatorDatabase.Companion.setInstance(null);
        // The unconfined dispatcher starts any coroutine work the builder launches on the calling
        // thread instead of a thread pool.
        db = TranslatorDatabase.Companion.getInstance(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

        // The note keeps its fields and gets the new ones with their defaults.
        Cursor c = db.query("SELECT title, pinned, locked, seen_date, seen_time FROM notes_table", null);
        c.moveToFirst();
        assertEquals("Shopping", c.getString(0));
        assertEquals(1, c.getInt(1));
        assertEquals(0, c.getInt(2));
        assertEquals("", c.getString(3));
        assertEquals("", c.getString(4));
        c.close();
        c = db.query("SELECT title, share_text FROM checklist_table", null);
        c.moveToFirst();
        assertEquals("Trip", c.getString(0));
        assertEquals("", c.getString(1));
        c.close();
        // The migration only creates category_table; the notepad seeds it when it finds it empty.
        assertEquals(0, db.categoryDao().getCategoryCount());
        // Version 2 on the open helper confirms that the migration finished and was recorded in
        // the file.
        assertEquals(2, db.getOpenHelper().getReadableDatabase().getVersion());
    }
}
