/*
 * Declares the Room contract for conversation lines: a suspend insert that returns the new row id,
 * a suspend wipe of the whole table, and an observable list of every row sorted by id.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem

/** V3's conversation lines (conversation_table), oldest first. */
@Dao
interface ConversationDao {
    @Insert
    suspend fun insert(item: ConversationItem): Long

    @Query("DELETE FROM conversation_table")
    suspend fun deleteAll()

    @Query("SELECT * FROM conversation_table ORDER BY id")
    fun getAll(): LiveData<List<ConversationItem>>
}
