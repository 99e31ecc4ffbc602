/*
 * Declares the Room contract for saved translations, each row holding a history and a favourite
 * flag. Removing or clearing only zeroes a flag and leaves the row; deleteUnmarked is the call
 * that drops rows with both flags at 0, and getHistory and getFavorites list flagged rows highest
 * id first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem

/**
 * V3's saved translations (translation_table): a row stays while it is in the history or a
 * favourite (flags 1/0); the language items are kept as JSON.
 */
@Dao
interface TranslatorDao {
    /**
     * REPLACE means an insert whose key already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TranslationItem): Long

    @Update
    suspend fun update(item: TranslationItem)

    @Query("UPDATE translation_table SET history = 0 WHERE id = :id")
    suspend fun removeFromHistory(id: Long)

    @Query("UPDATE translation_table SET favorite = 0 WHERE id = :id")
    suspend fun removeFromFavorites(id: Long)

    @Query("UPDATE translation_table SET history = 0")
    suspend fun clearHistory()

    @Query("UPDATE translation_table SET favorite = 0")
    suspend fun clearFavorites()

    /**
     * Selects rows by translatedText, not id, so the flag changes on every row sharing that text.
     */
    @Query("UPDATE translation_table SET favorite = :favorite WHERE translatedText = :translatedText")
    suspend fun updateFavorite(translatedText: String, favorite: Int)

    @Query("DELETE FROM translation_table WHERE history = 0 AND favorite = 0")
    suspend fun deleteUnmarked()

    @Query("SELECT * FROM translation_table WHERE history = 1 ORDER BY id DESC")
    fun getHistory(): LiveData<List<TranslationItem>>

    @Query("SELECT * FROM translation_table WHERE favorite = 1 ORDER BY id DESC")
    fun getFavorites(): LiveData<List<TranslationItem>>
}
