package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.db;

import a2.d0_2;
import a2.d_2;
import a2.o_2;

import android.content.Context;

import dao.AiChatDao;
import dao.AiChatDaoImpl;
import dao.ChecklistDao;
import dao.DictionaryDao;
import dao.DictionaryDao_Impl;
import dao.NoteCategoryDao;
import dao.NoteCategoryDaoImpl;
import dao.NotepadDao;
import dao.NotepadDaoImpl;
import dao.TranslationDao;

import f2.c_2;
import f2.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s2.a0_2;

/**
 * Holds one lazily created instance of each DAO, shared by every caller of this database.
 */
public final class TranslatorDatabase_Impl extends TranslatorDatabase {
    /**
     * Each DAO field is volatile so that the unlocked null check in its getter sees a fully
     * constructed object, never a half-published reference.
     */
    public volatile TranslationDao translationDao;

    public volatile DictionaryDao_Impl dictionaryDao;

    public volatile NotepadDaoImpl notepadDao;

    public volatile ChecklistDao checklistDao;

    public volatile NoteCategoryDaoImpl noteCategoryDao;

    public volatile AiChatDaoImpl aiChatDao;

    @Override
    public final o_2 d() {
        // Both maps start empty, so no shadow or view tables are declared.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTablesMap = new HashMap(0);
        // All eight table names, from ai_chat_table to checklist_category_table, are passed
        // together with this database.
        return new o_2(this, shadowTablesMap, viewTablesMap, new String[]{"ai_chat_table", "translation_table", "conversation_table", "dictionary_table", "notepad_table", "note_category_table", "checklist_table", "checklist_category_table"});
    }

    @Override
    public final e_2 e(d_2 configuration) {
        // Schema callbacks for version 1, checked against the identity hashes
        d0_2 openHelper = new d0_2(configuration, new a0_2(this, 1, 1),
                "f3f260a5daffbd94c35ef6ab794d7be4", "4e0cacebafc8895ec560967927cd467b");
        Context context = configuration.a;
        String name = configuration.b;
        c_2 helperConfiguration = new c_2(context, name, openHelper, false, false);
        // The returned e_2 comes from configuration.c, so the configuration decides how the helper
        // is built.
        return configuration.c.l(helperConfiguration);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // Returns a fresh empty list on every call. The autoMigrationSpecs argument is never read.
        return new ArrayList<>();
    }

    @Override
    public final Set h() {
        // An empty set, so no auto-migration spec classes are declared.
        final Set<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map i() {
        // Every DAO class returned by the getters below has an entry here, each with an empty
        // converter list.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AiChatDao.class, Collections.emptyList());
        _typeConvertersMap.put(NotepadDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChecklistDao.class, Collections.emptyList());
        _typeConvertersMap.put(TranslationDao.class, Collections.emptyList());
        _typeConvertersMap.put(NoteCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(DictionaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TranslationDao getTranslationDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from creating separate instances.
        if (translationDao != null) {
            return translationDao;
        } else {
            // Locks on this database object, so it contends with any other code synchronizing on
            // the same instance.
            synchronized(this) {
                if(translationDao == null) {
                    translationDao = new TranslationDao(this);
                }
                return translationDao;
            }
        }
    }

    @Override
    public final DictionaryDao getDictionaryDao() {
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
    public final NotepadDao getNotepadDao() {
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
    public final ChecklistDao getChecklistDao() {
        if (checklistDao != null) {
            return checklistDao;
        } else {
            synchronized(this) {
                if(checklistDao == null) {
                    checklistDao = new ChecklistDao(this);
                }
                return checklistDao;
            }
        }
    }

    @Override
    public final NoteCategoryDao getNoteCategoryDao() {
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
    public final AiChatDao getAiChatDao() {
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


}
