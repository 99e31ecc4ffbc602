/*
 * Room database implementation that describes a version-1 schema of eight tables and lazily builds
 * one instance per DAO. createOpenHelper wraps the delegate from openDelegate in a RoomOpenHelper.
 * That helper calls createAllTables for a new file, dropAllTables for a destructive migration and
 * onOpen on every open, where the invalidation tracker is bound to the live connection. TABLES and
 * the name array in createInvalidationTracker must list the same tables, because clearAllTables
 * and dropAllTables walk TABLES while change notifications use the tracker's names. Every DAO
 * getter locks on the database object itself, and only while creating its DAO the first time.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

import android.content.Context;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.AiChatDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.AiChatDaoImpl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao_Impl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.DictionaryDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.DictionaryDao_Impl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NoteCategoryDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NoteCategoryDaoImpl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDaoImpl;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslationDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslatorDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class TranslatorDatabase_Impl extends TranslatorDatabase {
    /**
     * Each DAO field is volatile so that the unlocked null check in its getter sees a fully
     * constructed instance published by another thread; each field starts null and is assigned at
     * most once.
     */
    public volatile TranslationDao translationDao;

    public volatile DictionaryDao_Impl dictionaryDao;

    public volatile NotepadDaoImpl notepadDao;

    public volatile ChecklistDao checklistDao;

    public volatile NoteCategoryDaoImpl noteCategoryDao;

    public volatile AiChatDaoImpl aiChatDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so only
        // the eight base tables named below are observed for changes.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTablesMap = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, new String[]{"ai_chat_table", "translation_table", "conversation_table", "dictionary_table", "notepad_table", "note_category_table", "checklist_table", "checklist_category_table"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema callbacks for version 1, checked against the identity hashes
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, openDelegate(),
                "f3f260a5daffbd94c35ef6ab794d7be4", "4e0cacebafc8895ec560967927cd467b");
        // Registering openHelper as the callback is what routes create, upgrade and open events
        // from the platform helper into the delegate built by openDelegate.
        Context context = configuration.context;
        String name = configuration.name;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist for this schema, and the supplied spec map is ignored.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no AutoMigrationSpec instances need to be supplied when the database
        // is built.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the seven DAO interfaces listed maps to an empty list, so none of them needs a
        // type converter supplied at build time.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
        _typeConvertersMap.put(AiChatDao.class, Collections.emptyList());
        _typeConvertersMap.put(NotepadDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChecklistDao.class, Collections.emptyList());
        _typeConvertersMap.put(TranslationDao.class, Collections.emptyList());
        _typeConvertersMap.put(NoteCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(DictionaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TranslationDao translationDao() {
        // Double-checked locking: once the field is set, the fast path returns without locking.
        // Inside synchronized(this) the null test is repeated, so two threads that both pass the
        // first check still create only one TranslationDao. The other DAO getters share this lock
        // and this pattern.
        if (translationDao != null) {
            return translationDao;
        } else {
            synchronized(this) {
                if(translationDao == null) {
                    translationDao = new TranslationDao(this);
                }
                return translationDao;
            }
        }
    }

    @Override
    public final DictionaryDao dictionaryDao() {
        if (dictionaryDao != null) {
            return dictionaryDao;
        } else {
            synchronized(this) {
                if(dictionaryDao == null) {
                    dictionaryDao = new DictionaryDao_Impl(this);
                }
                return dictionaryDao;
            }
        }
    }

    @Override
    public final NotepadDao notepadDao() {
        if (notepadDao != null) {
            return notepadDao;
        } else {
            synchronized(this) {
                if(notepadDao == null) {
                    notepadDao = new NotepadDaoImpl(this);
                }
                return notepadDao;
            }
        }
    }

    @Override
    public final ChecklistDao checklistDao() {
        if (checklistDao != null) {
            return checklistDao;
        } else {
            synchronized(this) {
                if(checklistDao == null) {
                    checklistDao = new ChecklistDao_Impl(this);
                }
                return checklistDao;
            }
        }
    }

    @Override
    public final NoteCategoryDao noteCategoryDao() {
        if (noteCategoryDao != null) {
            return noteCategoryDao;
        } else {
            synchronized(this) {
                if(noteCategoryDao == null) {
                    noteCategoryDao = new NoteCategoryDaoImpl(this);
                }
                return noteCategoryDao;
            }
        }
    }

    @Override
    public final AiChatDao aiChatDao() {
        if (aiChatDao != null) {
            return aiChatDao;
        } else {
            synchronized(this) {
                if(aiChatDao == null) {
                    aiChatDao = new AiChatDaoImpl(this);
                }
                return aiChatDao;
            }
        }
    }

    /**
     * Declared after the other DAO fields but guarded the same way by conversationDao().
     */
    public volatile ConversationDao conversationDao;

    @Override
    public final ConversationDao conversationDao() {
        if (conversationDao != null) {
            return conversationDao;
        } else {
            synchronized(this) {
                if(conversationDao == null) {
                    conversationDao = new ConversationDao_Impl(this);
                }
                return conversationDao;
            }
        }
    }

    @Override
    public final TranslatorDao translatorDao() {
        // Delegates to translationDao(), so both getters return the same cached TranslationDao
        // object.
        return translationDao();
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread (unless the builder allowed main-thread queries),
        // because the deletes and the VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every table, so no half-cleared state remains.
            super.beginTransaction();
            for (String table : TABLES) {
                // DELETE without a WHERE clause removes rows but keeps each table.
                // room_master_table is not in TABLES, so the stored identity survives.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // This finally block runs whether or not the deletes succeeded. endTransaction commits
            // or rolls back, then a FULL WAL checkpoint copies logged pages into the main file,
            // and its cursor is closed at once.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection. Otherwise it rebuilds the file to
            // release the freed pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** The tables of version 1, in the order the invalidation tracker names them. */
    static final String[] TABLES = {"ai_chat_table", "translation_table", "conversation_table", "dictionary_table", "notepad_table", "note_category_table", "checklist_table", "checklist_category_table"};

    /** Creates, drops and opens the version 1 schema (what Room's compiler writes into createOpenHelper). */
    private RoomOpenHelper.Delegate openDelegate() {
        // RoomOpenHelper compares this version, 1, with the version stored in the file to decide
        // between creating, migrating and a plain open.
        return new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets createAllTables run against a file that already holds some of
                // these tables without failing. With AUTOINCREMENT, SQLite never reuses ids of
                // deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ai_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `characterName` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `languageCode` TEXT NOT NULL)");
                // inputLanguageItem and outputLanguageItem are the only nullable columns in the
                // eight tables; every other column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nativeText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `inputLangName` TEXT NOT NULL, `outputLangName` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `history` INTEGER NOT NULL, `inputLanguageItem` TEXT, `outputLanguageItem` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nativeText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `user1LanguageItem` TEXT NOT NULL, `user2LanguageItem` TEXT NOT NULL, `roleCheckUser` INTEGER NOT NULL)");
                // This table's key column is wordId rather than id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_table` (`wordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT NOT NULL, `meaningHtml` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `history` INTEGER NOT NULL, `role` INTEGER NOT NULL, `language` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notepad_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `dateTimeTitle` TEXT NOT NULL, `category` TEXT NOT NULL, `pin` INTEGER NOT NULL, `trash` INTEGER NOT NULL, `archive` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note_category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `selected` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `todoList` TEXT NOT NULL, `countedItems` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `dateTimeTitle` TEXT NOT NULL, `category` TEXT NOT NULL, `pin` INTEGER NOT NULL, `trash` INTEGER NOT NULL, `archive` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `mutable` INTEGER NOT NULL, `selected` INTEGER NOT NULL)");
                // room_master_table holds the schema identity, and INSERT OR REPLACE with a fixed
                // id keeps a single row. The hash written here must equal the first hash passed to
                // RoomOpenHelper in createOpenHelper, or Room rejects the file on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3f260a5daffbd94c35ef6ab794d7be4')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the tables in TABLES are dropped. Then each registered callback is told of
                // the destructive migration, in registration order.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // The guard covers a null callback list; each callback receives onCreate after the
                // tables exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The connection is recorded and the invalidation tracker initialised before the
                // callbacks run, so a callback that queries or observes tables finds the tracker
                // ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes the triggers Room uses to keep FTS tables in sync before a migration
                // changes the schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
    }
}
