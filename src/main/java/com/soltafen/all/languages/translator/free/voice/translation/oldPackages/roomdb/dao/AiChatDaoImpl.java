/*
 * Implements AiChatDao by hand on RoomDaoSupport. The constructor builds one insertion adapter
 * that binds a ChatAiItem to its five columns. The suspend insert and delete hand their work and
 * the caller's continuation to the support class. getChat returns a LiveData query whose rows read
 * turns back into items.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The ai_chat_table DAO of V3's database. */
public final class AiChatDaoImpl extends RoomDaoSupport implements AiChatDao {
    private final EntityInsertionAdapter<ChatAiItem> __insertionAdapterOfChatAiItem;

    public AiChatDaoImpl(RoomDatabase __db) {
        super(__db);
        // Binds from index first: the id, then characterName, role, content and languageCode, so
        // with first = 1 they take 1 to 5. nullif writes an id of 0 as NULL.
        __insertionAdapterOfChatAiItem = insertionAdapter("INSERT OR ABORT INTO `ai_chat_table` (`id`,`characterName`,`role`,`content`,`languageCode`) VALUES (nullif(?, 0),?,?,?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getId());
                    statement.bindString(first + 1, entity.getCharacterName());
                    statement.bindString(first + 2, entity.getRole());
                    statement.bindString(first + 3, entity.getContent());
                    statement.bindString(first + 4, entity.getLanguageCode());
                });
    }

    /**
     * Finds each column by name, so the SELECT's column order does not matter.
     */
    private static ChatAiItem read(Cursor c) {
        return new ChatAiItem(c.getLong(column(c, "id")), c.getString(column(c, "characterName")),
                c.getString(column(c, "role")), c.getString(column(c, "content")), c.getString(column(c, "languageCode")));
    }

    @Override
    public Object insertAiChat(ChatAiItem item, Continuation<? super Long> $completion) {
        return insert(__insertionAdapterOfChatAiItem, item, $completion);
    }

    @Override
    public Object deleteAllAiChat(String sessionId, Continuation<? super Unit> $completion) {
        // Removes every message of that character in one statement.
        return write("DELETE FROM ai_chat_table WHERE characterName = ?", new Object[]{sessionId}, $completion);
    }

    @Override
    public LiveData<List<ChatAiItem>> getChat(String sessionId) {
        // Uses the same filter and order as AiChatDao's query, with read turning each row into a
        // ChatAiItem.
        return select("ai_chat_table", "SELECT * FROM ai_chat_table WHERE characterName = ? ORDER BY id", new Object[]{sessionId}, AiChatDaoImpl::read);
    }
}
