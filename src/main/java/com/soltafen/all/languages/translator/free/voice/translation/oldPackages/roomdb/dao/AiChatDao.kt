/*
 * Declares the insert, the per-character delete and the per-character read of stored AI chat
 * messages; AiChatDaoImpl carries them out.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem

/** V3's AI chat messages (ai_chat_table); a chat is the messages of one character. */
@Dao
interface AiChatDao {
    @Insert
    suspend fun insertAiChat(item: ChatAiItem): Long

    @Query("DELETE FROM ai_chat_table WHERE characterName = :sessionId")
    suspend fun deleteAllAiChat(sessionId: String)

    /**
     * sessionId is matched against characterName, and rows come back in ascending id order.
     */
    @Query("SELECT * FROM ai_chat_table WHERE characterName = :sessionId ORDER BY id")
    fun getChat(sessionId: String): LiveData<List<ChatAiItem>>
}
