/*
 * Declares the Room contract for dictionary lookups, where each row carries a history flag, a
 * favourite flag and a role that splits rows into separate lists. The remove and clear methods
 * only zero a flag and leave rows in place until deleteUnmarked runs; the two LiveData reads list
 * one role's flagged rows, highest wordId first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

/**
 * V3's looked-up words (dictionary_table): history and favourite flags (1/0) per dictionary
 * (role); a row goes once it is neither.
 */
@Dao
interface DictionaryDao {
    /**
     * REPLACE means an insert whose key already exists deletes the old row and writes this one,
     * returning its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DictionaryItem): Long

    @Update
    suspend fun update(item: DictionaryItem)

    @Query("UPDATE dictionary_table SET history = 0 WHERE wordId = :id")
    suspend fun removeFromHistory(id: Long)

    @Query("UPDATE dictionary_table SET favorite = 0 WHERE wordId = :id")
    suspend fun removeFromFavorites(id: Long)

    @Query("UPDATE dictionary_table SET history = 0 WHERE role = :role")
    suspend fun clearHistory(role: Int)

    @Query("UPDATE dictionary_table SET favorite = 0 WHERE role = :role")
    suspend fun clearFavorites(role: Int)

    /**
     * Matches by word within one role, so every row of that role with that word gets the flag,
     * whatever its wordId.
     */
    @Query("UPDATE dictionary_table SET favorite = :favorite WHERE role = :role AND word = :word")
    suspend fun updateFavorite(favorite: Int, role: Int, word: String)

    @Query("DELETE FROM dictionary_table WHERE history = 0 AND favorite = 0")
    suspend fun deleteUnmarked()

    @Query("SELECT * FROM dictionary_table WHERE history = 1 AND role = :role ORDER BY wordId DESC")
    fun getHistory(role: Int): LiveData<List<DictionaryItem>>

    @Query("SELECT * FROM dictionary_table WHERE favorite = 1 AND role = :role ORDER BY wordId DESC")
    fun getFavorites(role: Int): LiveData<List<DictionaryItem>>
}
