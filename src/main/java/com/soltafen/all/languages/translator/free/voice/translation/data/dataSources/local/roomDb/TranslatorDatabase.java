/*
 * Declares the Room database's DAO accessors as abstract methods for the generated implementation
 * to supply, alongside a shared volatile instance field and a lock object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.roomDb;

import androidx.room.RoomDatabase;

import dao.AiChatDatabase;
import dao.ChecklistDao;
import dao.ChecklistDatabase;
import dao.ConversationDao;
import dao.DictionaryDao;
import dao.DictionaryDatabase;

import locks.LockPool;

public abstract class TranslatorDatabase extends RoomDatabase {

    public abstract DictionaryDao dictionaryDao();

    public abstract AiChatDatabase aiChatDao();

    public abstract DictionaryDatabase translationDao();

    public abstract ChecklistDao notepadDao();

    public abstract ChecklistDatabase checklistDao();

    public abstract ConversationDao conversationDao();


    /**
     * Volatile, so a value written by one thread is visible to other threads that read it.
     */
    public static volatile TranslatorDatabase instance;


    public static final LockPool lock = new LockPool(4);


}
