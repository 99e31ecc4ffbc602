/*
 * Implements ConversationDao on top of RoomDaoSupport. The constructor builds one insertion
 * adapter whose binder maps a ConversationItem onto six placeholders, read maps a cursor row back,
 * and each DAO method hands its adapter or SQL to the shared helpers, which run writes as
 * suspending transactions and reads as LiveData. The two LanguageItem fields pass through Gson in
 * both directions, so their JSON must stay readable as LanguageItem.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The conversation_table DAO of V3's database; each line's two language items are stored as JSON. */
public final class ConversationDao_Impl extends RoomDaoSupport implements ConversationDao {
    private final EntityInsertionAdapter<ConversationItem> __insertionAdapterOfConversationItem;

    public ConversationDao_Impl(RoomDatabase __db) {
        super(__db);
        // INSERT OR ABORT makes a key clash throw instead of replacing the row; nullif(?, 0) sends
        // an id of 0 as NULL so the database assigns the key, while any other id is inserted as
        // given.
        __insertionAdapterOfConversationItem = insertionAdapter("INSERT OR ABORT INTO `conversation_table` (`id`,`nativeText`,`translatedText`,`user1LanguageItem`,`user2LanguageItem`,`roleCheckUser`) VALUES (nullif(?, 0),?,?,?,?,?)",
                (statement, entity, first) -> {
                    // Indices count from first, which the adapter passes as 1: id fills
                    // placeholder 1, nativeText 2, and roleCheckUser 6, matching the column list.
                    statement.bindLong(first, entity.getId());
                    statement.bindString(first + 1, entity.getNativeText());
                    statement.bindString(first + 2, entity.getTranslatedText());
                    statement.bindString(first + 3, json(entity.getUser1LanguageItem()));
                    statement.bindString(first + 4, json(entity.getUser2LanguageItem()));
                    statement.bindLong(first + 5, entity.getRoleCheckUser());
                });
    }

    /**
     * Each column is looked up by name, so the table's column order does not matter; a missing
     * column throws.
     */
    private static ConversationItem read(Cursor c) {
        return new ConversationItem(c.getLong(column(c, "id")), c.getString(column(c, "nativeText")),
                c.getString(column(c, "translatedText")),
                GSON.fromJson(c.getString(column(c, "user1LanguageItem")), LanguageItem.class),
                GSON.fromJson(c.getString(column(c, "user2LanguageItem")), LanguageItem.class),
                c.getInt(column(c, "roleCheckUser")));
    }

    /** The insert of a conversation line as a callable (V2's steps run it on Room's transaction executor). */
    public Callable<Long> insertCallable(ConversationItem item) {
        return insertCallable(__insertionAdapterOfConversationItem, item);
    }

    @Override
    public Object insert(ConversationItem item, Continuation<? super Long> $completion) {
        return insert(__insertionAdapterOfConversationItem, item, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return write("DELETE FROM conversation_table", new Object[0], $completion);
    }

    @Override
    public LiveData<List<ConversationItem>> getAll() {
        return select("conversation_table", "SELECT * FROM conversation_table ORDER BY id", new Object[0], ConversationDao_Impl::read);
    }
}
