/*
 * Supplies the Room database with its SQLite open helper, its change tracker and its DAO
 * instances. createOpenHelper wraps the incoming configuration in a RoomOpenHelper and passes it
 * to the factory held by that configuration. createInvalidationTracker registers the eight tables
 * whose changes observers can watch. Each DAO getter creates its DAO once, on first request,
 * passing this database, and caches it in a volatile field reused by later calls. No
 * auto-migrations or type converters are declared.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import callbacks.OpenHelperCallback;

import dao.AiChatDao;
import dao.AiChatDao_Impl;
import dao.BaseDao;
import dao.BaseDao_Impl;
import dao.ConversationDao;
import dao.ConversationDao_Impl;
import dao.DictionaryDao;
import dao.LanguageDao;
import dao.LanguageDao_Impl;
import dao.TranslationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TranslatorDatabase_Impl extends TranslatorDatabase {
   /**
    * Cached DAO instances stay null until their getter first runs; volatile makes a write done
    * inside the lock visible to unlocked reads on other threads.
    */
   public volatile AiChatDao_Impl _aiChatDao;
   public volatile ConversationDao_Impl _conversationDao;
   public volatile DictionaryDao _dictionaryDao;
   public volatile TranslationDao _translationDao;
   public volatile LanguageDao_Impl _languageDao;
   public volatile BaseDao_Impl _baseDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The callback combines the configuration, an OpenHelperCallback bound to this database, and
      // two fixed strings passed through verbatim.
      SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new OpenHelperCallback(this, 1, 1), "f3f260a5daffbd94c35ef6ab794d7be4", "4e0cacebafc8895ec560967927cd467b");
      Context context = config.context;
      // Targets the database named by config.name in the app context with both boolean options
      // off; the configured factory then builds the actual helper, so the storage backend is
      // whatever that factory produces.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
      SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return helper;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so no shadow tables or views are registered and only the listed
      // tables feed change notifications.
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // Observers hear only about writes to these eight named tables; a table left off this list
      // would never trigger invalidation.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_chat_table", "translation_table", "conversation_table", "dictionary_table", "notepad_table", "note_category_table", "checklist_table", "checklist_category_table");
   }

   @Override
   public void clearAllTables() {
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // The autoMigrationSpecs argument is ignored; each call returns a fresh empty list, so
      // upgrades get no automatic migration steps from here.
      List autoMigrations = new ArrayList();
      return autoMigrations;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // An empty set means no auto-migration spec objects must be supplied when the database is
      // built.
      Set autoMigrationSpecs = new HashSet();
      return autoMigrationSpecs;
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Each of the six DAO interfaces maps to an empty list, recording that none of them needs a
      // type converter.
      Map _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(AiChatDao.class, Collections.emptyList());
      _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
      _typeConvertersMap.put(DictionaryDao.class, Collections.emptyList());
      _typeConvertersMap.put(TranslationDao.class, Collections.emptyList());
      _typeConvertersMap.put(LanguageDao.class, Collections.emptyList());
      _typeConvertersMap.put(BaseDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final AiChatDao getAiChatDao() {
      // Fast path: once the field is set, the cached DAO is returned without taking the lock.
      if (this._aiChatDao != null) {
         return this._aiChatDao;
      } else {
         // On a first call, locking this database object and checking for null a second time
         // ensure that two racing threads build only one AiChatDao_Impl, and both get that same
         // instance.
         synchronized (this) {
            if (this._aiChatDao == null) {
               this._aiChatDao = new AiChatDao_Impl(this);
            }
            return this._aiChatDao;
         }
      }
   }

   @Override
   public final ConversationDao getConversationDao() {
      // Same create-once pattern, caching a ConversationDao_Impl.
      if (this._conversationDao != null) {
         return this._conversationDao;
      } else {
         synchronized (this) {
            if (this._conversationDao == null) {
               this._conversationDao = new ConversationDao_Impl(this);
            }
            return this._conversationDao;
         }
      }
   }

   @Override
   public final DictionaryDao getDictionaryDao() {
      if (this._dictionaryDao != null) {
         return this._dictionaryDao;
      } else {
         synchronized (this) {
            if (this._dictionaryDao == null) {
               // Here the DictionaryDao class itself is constructed with this database and cached
               // in _dictionaryDao.
               this._dictionaryDao = new DictionaryDao(this);
            }
            return this._dictionaryDao;
         }
      }
   }

   @Override
   public final TranslationDao getTranslationDao() {
      if (this._translationDao != null) {
         return this._translationDao;
      } else {
         synchronized (this) {
            if (this._translationDao == null) {
               // As with DictionaryDao, the TranslationDao class itself is constructed and cached.
               this._translationDao = new TranslationDao(this);
            }
            return this._translationDao;
         }
      }
   }

   @Override
   public final LanguageDao getLanguageDao() {
      if (this._languageDao != null) {
         return this._languageDao;
      } else {
         synchronized (this) {
            if (this._languageDao == null) {
               // Same create-once pattern, caching a LanguageDao_Impl.
               this._languageDao = new LanguageDao_Impl(this);
            }
            return this._languageDao;
         }
      }
   }

   @Override
   public final BaseDao getBaseDao() {
      if (this._baseDao != null) {
         return this._baseDao;
      } else {
         synchronized (this) {
            if (this._baseDao == null) {
               // Same create-once pattern, caching a BaseDao_Impl.
               this._baseDao = new BaseDao_Impl(this);
            }
            return this._baseDao;
         }
      }
   }
}
