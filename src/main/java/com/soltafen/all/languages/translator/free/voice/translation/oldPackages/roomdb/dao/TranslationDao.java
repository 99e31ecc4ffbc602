/*
 * Implements TranslatorDao on RoomDaoSupport for saved translations. The insertion and update
 * adapters share bindFields for the eight non-key columns and differ in where the id goes; the two
 * LanguageItem columns are written as Gson JSON through bindArg, so a null item is stored as SQL
 * NULL, and read turns NULL back into null. The other methods pass fixed SQL to write, and
 * getHistory and getFavorites watch translation_table, re-running after any write to it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The translation_table DAO of V3's database; the two language items are stored as JSON. */
public final class TranslationDao extends RoomDaoSupport implements TranslatorDao {
    private static final String TABLE = "translation_table";

    private final EntityInsertionAdapter<TranslationItem> __insertionAdapterOfTranslationItem;
    private final EntityDeletionOrUpdateAdapter<TranslationItem> __updateAdapterOfTranslationItem;

    public TranslationDao(RoomDatabase __db) {
        super(__db);
        // OR REPLACE swaps out a row with a clashing key; nullif(?, 0) sends an id of 0 as NULL so
        // the database chooses the key, which insert returns.
        __insertionAdapterOfTranslationItem = insertionAdapter("INSERT OR REPLACE INTO `translation_table` (`id`,`nativeText`,`translatedText`,`inputLangName`,`outputLangName`,`favorite`,`history`,`inputLanguageItem`,`outputLanguageItem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)",
                (statement, entity, first) -> {
                    // Id at index 1, the eight fields at 2 to 9.
                    statement.bindLong(first, entity.getId());
                    bindFields(statement, entity, first + 1);
                });
        // OR ABORT throws on a constraint clash; an id that matches no row changes nothing.
        __updateAdapterOfTranslationItem = updateAdapter("UPDATE OR ABORT `translation_table` SET `nativeText` = ?,`translatedText` = ?,`inputLangName` = ?,`outputLangName` = ?,`favorite` = ?,`history` = ?,`inputLanguageItem` = ?,`outputLanguageItem` = ? WHERE `id` = ?",
                (statement, entity, first) -> {
                    bindFields(statement, entity, first);
                    // The fields take 1 to 8, so the id lands at first + 8 = 9, the WHERE
                    // placeholder.
                    statement.bindLong(first + 8, entity.getId());
                });
    }

    /**
     * The two language items go through bindArg so a null one binds as NULL; the other six values
     * bind directly.
     */
    private static void bindFields(SupportSQLiteStatement statement, TranslationItem entity, int first) {
        statement.bindString(first, entity.getNativeText());
        statement.bindString(first + 1, entity.getTranslatedText());
        statement.bindString(first + 2, entity.getInputLangName());
        statement.bindString(first + 3, entity.getOutputLangName());
        statement.bindLong(first + 4, entity.getFavorite());
        statement.bindLong(first + 5, entity.getHistory());
        bindArg(statement, first + 6, json(entity.getInputLanguageItem()));
        bindArg(statement, first + 7, json(entity.getOutputLanguageItem()));
    }

    private static TranslationItem read(Cursor c) {
        // Checking isNull before decoding gives a null LanguageItem for a NULL column without
        // calling Gson.
        int input = column(c, "inputLanguageItem");
        int output = column(c, "outputLanguageItem");
        return new TranslationItem(c.getLong(column(c, "id")), c.getString(column(c, "nativeText")),
                c.getString(column(c, "translatedText")), c.getString(column(c, "inputLangName")),
                c.getString(column(c, "outputLangName")), c.getInt(column(c, "favorite")), c.getInt(column(c, "history")),
                c.isNull(input) ? null : GSON.fromJson(c.getString(input), LanguageItem.class),
                c.isNull(output) ? null : GSON.fromJson(c.getString(output), LanguageItem.class));
    }

    @Override
    public Object insert(TranslationItem item, Continuation<? super Long> $completion) {
        return insert(__insertionAdapterOfTranslationItem, item, $completion);
    }

    @Override
    public Object update(TranslationItem item, Continuation<? super Unit> $completion) {
        return handle(__updateAdapterOfTranslationItem, item, $completion);
    }

    @Override
    public Object removeFromHistory(long id, Continuation<? super Unit> $completion) {
        return write("UPDATE translation_table SET history = 0 WHERE id = ?", new Object[]{id}, $completion);
    }

    @Override
    public Object removeFromFavorites(long id, Continuation<? super Unit> $completion) {
        return write("UPDATE translation_table SET favorite = 0 WHERE id = ?", new Object[]{id}, $completion);
    }

    @Override
    public Object clearHistory(Continuation<? super Unit> $completion) {
        // No WHERE clause: every row loses its history flag, and the rows stay until
        // deleteUnmarked.
        return write("UPDATE translation_table SET history = 0", new Object[0], $completion);
    }

    @Override
    public Object clearFavorites(Continuation<? super Unit> $completion) {
        return write("UPDATE translation_table SET favorite = 0", new Object[0], $completion);
    }

    @Override
    public Object updateFavorite(String translatedText, int favorite, Continuation<? super Unit> $completion) {
        // Matches by translatedText, so every row with that text gets the new flag; the array
        // lists favorite first to fit the placeholders, the reverse of the parameter order.
        return write("UPDATE translation_table SET favorite = ? WHERE translatedText = ?", new Object[]{favorite, translatedText}, $completion);
    }

    @Override
    public Object deleteUnmarked(Continuation<? super Unit> $completion) {
        // Only rows with both flags at 0 go, so a translation cleared from history but still a
        // favourite survives.
        return write("DELETE FROM translation_table WHERE history = 0 AND favorite = 0", new Object[0], $completion);
    }

    @Override
    public LiveData<List<TranslationItem>> getHistory() {
        return select(TABLE, "SELECT * FROM translation_table WHERE history = 1 ORDER BY id DESC", new Object[0], TranslationDao::read);
    }

    @Override
    public LiveData<List<TranslationItem>> getFavorites() {
        return select(TABLE, "SELECT * FROM translation_table WHERE favorite = 1 ORDER BY id DESC", new Object[0], TranslationDao::read);
    }
}
