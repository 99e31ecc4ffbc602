/*
 * Connects a Room database over five tables (drawer_table, notes_table, checklist_table,
 * checklist_items_table, category_table) and lazily hands out one DAO object per DAO type.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and checks the schema at
 * version 2, then passes it to the configured SupportSQLiteOpenHelper factory. When a connection
 * opens, the delegate stores it in mDatabase and starts the invalidation tracker that
 * createInvalidationTracker built for the same five tables. The table list is repeated in the
 * tracker, createAllTables, dropAllTables, onValidateSchema and clearAllTables, so a table added
 * or renamed in one place has to change in all of them. The five DAO getters share this object's
 * monitor for their first creation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase;

import android.content.Context;

import app.checklist.dao.CategoryDao;
import app.checklist.dao.CategoryDaoImpl;
import app.checklist.dao.ChecklistDao;
import app.checklist.dao.ChecklistDaoImpl;
import app.checklist.dao.ChecklistItemDao;
import app.checklist.dao.ChecklistItemDaoImpl;
import app.checklist.dao.DrawerDaoImpl;
import app.checklist.dao.NoteDao;
import app.checklist.dao.NoteDaoImpl;
import app.checklist.dao.TemplateDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Subclass of TranslatorDatabase that supplies the schema, open helper, invalidation tracker,
 * converter list and DAO objects through the methods it overrides.
 */
public final class TranslatorDatabase_Impl extends TranslatorDatabase {
    /**
     * Cached ChecklistDao returned by noteDao. It is null until the first call, and volatile so
     * that a value written inside the synchronized block is seen by the unlocked read on other
     * threads.
     */
    public volatile ChecklistDao checklistDaoInstance;

    /**
     * Cached CategoryDao returned by categoryDao. It is filled on first use.
     */
    public volatile CategoryDao categoryDaoInstance;

    /**
     * Cached ChecklistItemDao returned by favoriteDao. It is filled on first use.
     */
    public volatile ChecklistItemDao checklistItemDaoInstance;

    /**
     * Cached TemplateDao returned by menuDao. Once created it holds a DrawerDaoImpl.
     */
    public volatile TemplateDao drawerDao;

    /**
     * Cached NoteDao returned by checklistDao. It is filled on first use.
     */
    public volatile NoteDao notesDao;

    /**
     * Builds the tracker that watches the five tables named in the varargs. Both maps are empty
     * because no table has an FTS shadow table and no view is declared. A table reaches the
     * tracker only by being listed here, so a new table left out of this list is never reported as
     * changed.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drawer_table", "notes_table", "checklist_table", "checklist_items_table", "category_table");
    }

    /**
     * Combines the schema delegate below with the configuration's context, name and open-helper
     * factory. When the file is opened, RoomOpenHelper compares the stored identity hash and
     * version with the ones given here and decides whether to create, migrate or validate.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version this delegate describes. The two strings after the
        // delegate are the identity hash, which is checked against room_master_table, and the
        // legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already holds some of these tables
                // without failing. Every column is NOT NULL, which matches the true notNull flags
                // checked in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `drawer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `item_name` TEXT NOT NULL, `item_icon` TEXT NOT NULL, `show_on_main` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `bg_color` INTEGER NOT NULL, `edit_time` TEXT NOT NULL, `edit_date` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `deleted_date` TEXT NOT NULL, `locked` INTEGER NOT NULL, `seen_date` TEXT NOT NULL, `seen_time` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `ticked_items` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `share_text` TEXT NOT NULL, `edit_time` TEXT NOT NULL, `edit_date` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `deleted_date` TEXT NOT NULL, `locked` INTEGER NOT NULL, `seen_date` TEXT NOT NULL, `seen_time` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_items_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `checked` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `should_be_focused` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `order_position` INTEGER NOT NULL)");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this key. The hash written here must
                // stay equal to the first hash passed to RoomOpenHelper below, or the next open
                // sees a mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a89317a35f2402174b0ee5b2ac778340')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the five entity tables are dropped. room_master_table stays, and its row is
                // rewritten when createAllTables runs.
                _db.execSQL("DROP TABLE IF EXISTS `drawer_table`");
                _db.execSQL("DROP TABLE IF EXISTS `notes_table`");
                _db.execSQL("DROP TABLE IF EXISTS `checklist_table`");
                _db.execSQL("DROP TABLE IF EXISTS `checklist_items_table`");
                _db.execSQL("DROP TABLE IF EXISTS `category_table`");
                // The callbacks run only after all five drops, so each one sees a database with no
                // entity tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Tells each registered callback that the tables were dropped
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Nothing runs when mCallbacks is null. Otherwise each entry is called in list order with
                // this connection.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Stores the connection before the tracker is set up and the callbacks run, so
                // code they reach through this database object finds it already set.
                mDatabase = _db;
                // Starts change tracking on this connection for the tables listed in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty because createAllTables declares no FTS table, so there are no sync
            // triggers to rebuild after a migration.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers before the migration steps alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table with what TableInfo.read finds in the opened file and returns at
            // the first mismatch, so one failure reports at most one table. The order is drawer,
            // notes, checklist, checklist_items, category. A true result needs all five to match
            // exactly, with no foreign keys and no indices.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // In each Column, true marks NOT NULL, and the fourth argument is the primary-key
                // position: 1 for id and 0 for every other column. The capacity of 5 equals the
                // column count.
                final HashMap<String, TableInfo.Column> _columnsDrawerTable = new HashMap<String, TableInfo.Column>(5);
                _columnsDrawerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDrawerTable.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
                _columnsDrawerTable.put("item_name", new TableInfo.Column("item_name", "TEXT", true, 0, null, 1));
                _columnsDrawerTable.put("item_icon", new TableInfo.Column("item_icon", "TEXT", true, 0, null, 1));
                _columnsDrawerTable.put("show_on_main", new TableInfo.Column("show_on_main", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDrawerTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDrawerTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDrawerTable = new TableInfo("drawer_table", _columnsDrawerTable, _foreignKeysDrawerTable, _indicesDrawerTable);
                // Reads the live column, foreign-key and index layout of drawer_table from the
                // file.
                final TableInfo _existingDrawerTable = TableInfo.read(_db, "drawer_table");
                // Suppose drawer_table in the file lacks show_on_main. It then has four columns
                // against the five expected, so equals fails and the result is false, with the
                // expected and found descriptions in the message.
                if (!_infoDrawerTable.equals(_existingDrawerTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "drawer_table(com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.DrawerTable).\n"
                            + " Expected:\n" + _infoDrawerTable + "\n"
                            + " Found:\n" + _existingDrawerTable);
                }
                // Holds 14 entries, one for each column of notes_table in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(14);
                _columnsNotesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotesTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("bg_color", new TableInfo.Column("bg_color", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("edit_time", new TableInfo.Column("edit_time", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("edit_date", new TableInfo.Column("edit_date", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("deleted_date", new TableInfo.Column("deleted_date", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                _columnsNotesTable.put("seen_date", new TableInfo.Column("seen_date", "TEXT", true, 0, null, 1));
                _columnsNotesTable.put("seen_time", new TableInfo.Column("seen_time", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotesTable = new TableInfo("notes_table", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
                final TableInfo _existingNotesTable = TableInfo.read(_db, "notes_table");
                if (!_infoNotesTable.equals(_existingNotesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "notes_table(com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.NotesTable).\n"
                            + " Expected:\n" + _infoNotesTable + "\n"
                            + " Found:\n" + _existingNotesTable);
                }
                // checklist_table repeats the notes_table columns except description and adds
                // text, ticked_items and share_text: 14 - 1 + 3 gives 16.
                final HashMap<String, TableInfo.Column> _columnsChecklistTable = new HashMap<String, TableInfo.Column>(16);
                _columnsChecklistTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsChecklistTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("ticked_items", new TableInfo.Column("ticked_items", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("bg_color", new TableInfo.Column("bg_color", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("share_text", new TableInfo.Column("share_text", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("edit_time", new TableInfo.Column("edit_time", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("edit_date", new TableInfo.Column("edit_date", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("deleted_date", new TableInfo.Column("deleted_date", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                _columnsChecklistTable.put("seen_date", new TableInfo.Column("seen_date", "TEXT", true, 0, null, 1));
                _columnsChecklistTable.put("seen_time", new TableInfo.Column("seen_time", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChecklistTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChecklistTable = new TableInfo("checklist_table", _columnsChecklistTable, _foreignKeysChecklistTable, _indicesChecklistTable);
                final TableInfo _existingChecklistTable = TableInfo.read(_db, "checklist_table");
                if (!_infoChecklistTable.equals(_existingChecklistTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "checklist_table(com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.ChecklistTable).\n"
                            + " Expected:\n" + _infoChecklistTable + "\n"
                            + " Found:\n" + _existingChecklistTable);
                }
                // Holds seven columns. checklist_id and parent_id are plain integers with no
                // foreign key declared, so the schema itself does not tie an item to a checklist
                // row.
                final HashMap<String, TableInfo.Column> _columnsChecklistItemsTable = new HashMap<String, TableInfo.Column>(7);
                _columnsChecklistItemsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsChecklistItemsTable.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0, null, 1));
                _columnsChecklistItemsTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
                _columnsChecklistItemsTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsChecklistItemsTable.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsChecklistItemsTable.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                _columnsChecklistItemsTable.put("should_be_focused", new TableInfo.Column("should_be_focused", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistItemsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChecklistItemsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChecklistItemsTable = new TableInfo("checklist_items_table", _columnsChecklistItemsTable, _foreignKeysChecklistItemsTable, _indicesChecklistItemsTable);
                final TableInfo _existingChecklistItemsTable = TableInfo.read(_db, "checklist_items_table");
                if (!_infoChecklistItemsTable.equals(_existingChecklistItemsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "checklist_items_table(com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.ChecklistItemsTable).\n"
                            + " Expected:\n" + _infoChecklistItemsTable + "\n"
                            + " Found:\n" + _existingChecklistItemsTable);
                }
                // Holds three columns. order_position has no unique index, so duplicate positions
                // still pass validation.
                final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(3);
                _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategoryTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsCategoryTable.put("order_position", new TableInfo.Column("order_position", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
                final TableInfo _existingCategoryTable = TableInfo.read(_db, "category_table");
                if (!_infoCategoryTable.equals(_existingCategoryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_table(com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.CategoryTable).\n"
                            + " Expected:\n" + _infoCategoryTable + "\n"
                            + " Found:\n" + _existingCategoryTable);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

        }, "a89317a35f2402174b0ee5b2ac778340", "1efda76f3c08a78ffd04aa8ac1e9a496");
        // A context is required. The name is passed on unchanged, and the framework open helper
        // treats a null name as an in-memory database.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured open helper factory is expected to be the framework one
        SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        // The RoomOpenHelper goes in as the callback, so the helper the factory returns calls back
        // into the delegate above on create, upgrade and open.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    /**
     * No automatic migrations are declared, so the spec map is not read and the list is empty.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * Lists every DAO type with an empty converter list, which tells Room that none of them needs
     * a type converter.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TemplateDao.class, Collections.emptyList());
        _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChecklistDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChecklistItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties all five tables in one transaction, then compacts the file. assertNotMainThread
     * makes sure the call is off the main thread before the database is touched.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five DELETE statements commit together or not at all. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `drawer_table`");
            _db.execSQL("DELETE FROM `notes_table`");
            _db.execSQL("DELETE FROM `checklist_table`");
            _db.execSQL("DELETE FROM `checklist_items_table`");
            _db.execSQL("DELETE FROM `category_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked lazy creation. The unlocked read returns the cached ChecklistDaoImpl
     * cheaply, and the second null check inside the lock stops two threads that both saw null from
     * each building one. All five getters lock on this object, so their first calls wait on each
     * other.
     */
    @Override
    public ChecklistDao noteDao() {
        if (checklistDaoInstance != null) {
            return checklistDaoInstance;
        } else {
            synchronized(this) {
                if(checklistDaoInstance == null) {
                    checklistDaoInstance = new ChecklistDaoImpl(this);
                }
                return checklistDaoInstance;
            }
        }
    }

    /**
     * Follows the same pattern as noteDao and builds one CategoryDaoImpl for this database.
     */
    @Override
    public CategoryDao categoryDao() {
        if (categoryDaoInstance != null) {
            return categoryDaoInstance;
        } else {
            synchronized(this) {
                if(categoryDaoInstance == null) {
                    categoryDaoInstance = new CategoryDaoImpl(this);
                }
                return categoryDaoInstance;
            }
        }
    }

    /**
     * Follows the same pattern and returns the ChecklistItemDaoImpl kept in
     * checklistItemDaoInstance.
     */
    @Override
    public ChecklistItemDao favoriteDao() {
        if (checklistItemDaoInstance != null) {
            return checklistItemDaoInstance;
        } else {
            synchronized(this) {
                if(checklistItemDaoInstance == null) {
                    checklistItemDaoInstance = new ChecklistItemDaoImpl(this);
                }
                return checklistItemDaoInstance;
            }
        }
    }

    /**
     * Follows the same pattern. The TemplateDao it returns is a DrawerDaoImpl stored in drawerDao.
     */
    @Override
    public TemplateDao menuDao() {
        if (drawerDao != null) {
            return drawerDao;
        } else {
            synchronized(this) {
                if(drawerDao == null) {
                    drawerDao = new DrawerDaoImpl(this);
                }
                return drawerDao;
            }
        }
    }

    /**
     * Follows the same pattern and returns the NoteDaoImpl held in notesDao.
     */
    @Override
    public NoteDao checklistDao() {
        if (notesDao != null) {
            return notesDao;
        } else {
            synchronized(this) {
                if(notesDao == null) {
                    notesDao = new NoteDaoImpl(this);
                }
                return notesDao;
            }
        }
    }
}
