/*
 * Supplies the concrete Room database. It creates the open-helper callback, registers eight tables
 * with the invalidation tracker, reports no auto-migrations, and returns each DAO from a lazily
 * built holder. Each accessor reads its own lazy field, and the index passed to DaoProvider
 * decides which DAO that holder builds. Accessor, field and index therefore must stay matched.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.roomDb;

import androidx.room.InvalidationTracker;

import database.DaoProvider;
import database.OpenHelperCallback;

import dao.AiChatDatabase;
import dao.ChecklistDao;
import dao.ChecklistDatabase;
import dao.ConversationDao;
import dao.DictionaryDao;
import dao.DictionaryDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import k2.r_2;

import kotlin.collections.EmptyList;

import lazyinit.LazyValue;

import nl.i_2;

public final class TranslatorDatabase_Impl extends TranslatorDatabase {

    // Each DAO is created on first access; the index selects which DAO the provider builds.
    public final LazyValue dictionaryDaoLazy = kotlin.a_2.b(new DaoProvider(this, 0));

    public final LazyValue aiChatDaoLazy = kotlin.a_2.b(new DaoProvider(this, 1));

    public final LazyValue translationDaoLazy = kotlin.a_2.b(new DaoProvider(this, 2));

    public final LazyValue checklistDaoLazy = kotlin.a_2.b(new DaoProvider(this, 3));

    public final LazyValue conversationDaoLazy = kotlin.a_2.b(new DaoProvider(this, 4));

    /**
     * notepadDao reads this holder with index 5, while checklistDao reads the one with index 3;
     * changing an index changes which DAO an accessor returns.
     */
    public final LazyValue notepadDaoLazy = kotlin.a_2.b(new DaoProvider(this, 5));

    @Override
    public final r_2 createOpenDelegate() {
        return new OpenHelperCallback(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is given a shadow table, and no view is tied to a table.
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Only these eight tables are watched for changes, so a new table must be added here
        // before invalidation tracks it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "dictionary_table", "ai_chat_table", "translation_table", "notepad_table", "note_category_table", "checklist_table", "checklist_category_table", "conversation_table");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // Returns an empty list, so no auto-migrations are supplied.
        return new ArrayList<>();
    }

    @Override
    public final Set k() {
        // Returns a fresh empty set on each call.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap l() {
        // One key is built from each of the six DAO classes, and each key is mapped to an empty
        // list.
        var map = new LinkedHashMap();
        map.put(i_2.a(DictionaryDao.class), EmptyList.INSTANCE);
        map.put(i_2.a(AiChatDatabase.class), EmptyList.INSTANCE);
        map.put(i_2.a(DictionaryDatabase.class), EmptyList.INSTANCE);
        map.put(i_2.a(ChecklistDatabase.class), EmptyList.INSTANCE);
        map.put(i_2.a(ConversationDao.class), EmptyList.INSTANCE);
        map.put(i_2.a(ChecklistDao.class), EmptyList.INSTANCE);
        return map;
    }


    @Override
    public DictionaryDao dictionaryDao() {
        // Each accessor reads its holder, so the DAO is built on the first call and the same
        // holder serves later calls.
        return (DictionaryDao) dictionaryDaoLazy.getValue();
    }

    @Override
    public AiChatDatabase aiChatDao() {
        return (AiChatDatabase) aiChatDaoLazy.getValue();
    }

    @Override
    public DictionaryDatabase translationDao() {
        return (DictionaryDatabase) translationDaoLazy.getValue();
    }

    @Override
    public ChecklistDao notepadDao() {
        return (ChecklistDao) notepadDaoLazy.getValue();
    }

    @Override
    public ChecklistDatabase checklistDao() {
        return (ChecklistDatabase) checklistDaoLazy.getValue();
    }

    @Override
    public ConversationDao conversationDao() {
        return (ConversationDao) conversationDaoLazy.getValue();
    }
}
