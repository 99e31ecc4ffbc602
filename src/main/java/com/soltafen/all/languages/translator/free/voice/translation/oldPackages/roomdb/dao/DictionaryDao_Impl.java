/*
 * Implements DictionaryDao on RoomDaoSupport. The insertion and update adapters share bindFields
 * for the seven non-key columns and differ only in where wordId goes, read rebuilds a
 * DictionaryItem from a cursor row, and the flag and delete queries go through write with their
 * arguments in placeholder order. getHistory and getFavorites watch dictionary_table as a whole,
 * so any write to it, including one for another role, re-runs both queries for their observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The dictionary_table DAO of V3's database. */
public final class DictionaryDao_Impl extends RoomDaoSupport implements DictionaryDao {
    /**
     * The table the LiveData reads register with the invalidation tracker; it must name the table
     * their queries read.
     */
    private static final String TABLE = "dictionary_table";

    private final EntityInsertionAdapter<DictionaryItem> __insertionAdapterOfDictionaryItem;
    private final EntityDeletionOrUpdateAdapter<DictionaryItem> __updateAdapterOfDictionaryItem;

    public DictionaryDao_Impl(RoomDatabase __db) {
        super(__db);
        // OR REPLACE overwrites a row with a clashing key, and nullif(?, 0) sends a wordId of 0 as
        // NULL so the database picks the key; the id returned is the row id written.
        __insertionAdapterOfDictionaryItem = insertionAdapter("INSERT OR REPLACE INTO `dictionary_table` (`wordId`,`word`,`meaning`,`meaningHtml`,`favorite`,`history`,`role`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getWordId());
                    // Key at index 1, then the seven fields at 2 to 8 in the column list's order.
                    bindFields(statement, entity, first + 1);
                });
        // OR ABORT makes a constraint clash throw; an item whose wordId matches no row updates
        // nothing and raises no error.
        __updateAdapterOfDictionaryItem = updateAdapter("UPDATE OR ABORT `dictionary_table` SET `word` = ?,`meaning` = ?,`meaningHtml` = ?,`favorite` = ?,`history` = ?,`role` = ?,`language` = ? WHERE `wordId` = ?",
                (statement, entity, first) -> {
                    // Here the fields take 1 to 7 and the key goes last at first + 7 = 8, filling
                    // the WHERE placeholder.
                    bindFields(statement, entity, first);
                    statement.bindLong(first + 7, entity.getWordId());
                });
    }

    /**
     * Both adapters rely on this bind order, so reordering these seven binds means reordering both
     * SQL column lists.
     */
    private static void bindFields(androidx.sqlite.db.SupportSQLiteStatement statement, DictionaryItem entity, int first) {
        statement.bindString(first, entity.getWord());
        statement.bindString(first + 1, entity.getMeaning());
        statement.bindString(first + 2, entity.getMeaningHtml());
        statement.bindLong(first + 3, entity.getFavorite());
        statement.bindLong(first + 4, entity.getHistory());
        statement.bindLong(first + 5, entity.getRole());
        statement.bindString(first + 6, entity.getLanguage());
    }

    /**
     * Columns are found by name, so reordered columns are tolerated; a missing one throws.
     */
    private static DictionaryItem read(Cursor c) {
        return new DictionaryItem(c.getLong(column(c, "wordId")), c.getString(column(c, "word")),
                c.getString(column(c, "meaning")), c.getString(column(c, "meaningHtml")), c.getInt(column(c, "favorite")),
                c.getInt(column(c, "history")), c.getInt(column(c, "role")), c.getString(column(c, "language")));
    }

    @Override
    public Object insert(DictionaryItem item, Continuation<? super Long> $completion) {
        return insert(__insertionAdapterOfDictionaryItem, item, $completion);
    }

    @Override
    public Object update(DictionaryItem item, Continuation<? super Unit> $completion) {
        return handle(__updateAdapterOfDictionaryItem, item, $completion);
    }

    @Override
    public Object removeFromHistory(long id, Continuation<? super Unit> $completion) {
        return write("UPDATE dictionary_table SET history = 0 WHERE wordId = ?", new Object[]{id}, $completion);
    }

    @Override
    public Object removeFromFavorites(long id, Continuation<? super Unit> $completion) {
        return write("UPDATE dictionary_table SET favorite = 0 WHERE wordId = ?", new Object[]{id}, $completion);
    }

    @Override
    public Object clearHistory(int role, Continuation<? super Unit> $completion) {
        return write("UPDATE dictionary_table SET history = 0 WHERE role = ?", new Object[]{role}, $completion);
    }

    @Override
    public Object clearFavorites(int role, Continuation<? super Unit> $completion) {
        return write("UPDATE dictionary_table SET favorite = 0 WHERE role = ?", new Object[]{role}, $completion);
    }

    @Override
    public Object updateFavorite(int favorite, int role, String word, Continuation<? super Unit> $completion) {
        // The array order must match the placeholders: favorite, role, word; favorite and role
        // bind as longs and word as text through bindArg.
        return write("UPDATE dictionary_table SET favorite = ? WHERE role = ? AND word = ?", new Object[]{favorite, role, word}, $completion);
    }

    @Override
    public Object deleteUnmarked(Continuation<? super Unit> $completion) {
        // Any row with either flag still set is kept, so a word removed from history but still a
        // favourite stays.
        return write("DELETE FROM dictionary_table WHERE history = 0 AND favorite = 0", new Object[0], $completion);
    }

    @Override
    public LiveData<List<DictionaryItem>> getHistory(int role) {
        return select(TABLE, "SELECT * FROM dictionary_table WHERE history = 1 AND role = ? ORDER BY wordId DESC", new Object[]{role}, DictionaryDao_Impl::read);
    }

    @Override
    public LiveData<List<DictionaryItem>> getFavorites(int role) {
        return select(TABLE, "SELECT * FROM dictionary_table WHERE favorite = 1 AND role = ? ORDER BY wordId DESC", new Object[]{role}, DictionaryDao_Impl::read);
    }
}
