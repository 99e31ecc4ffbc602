package dao

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat

/* V4's database (data/dataSources/local/roomDb/TranslatorDatabase): the members its repositories call; flags are 0/1. */

/** Stored AI chats. */
interface AiChatDatabase {
    suspend fun insertTranslation(chat: ItemDbAIChat)
    suspend fun deleteAllAIChat(conversationId: String)

    // The AI chat screens' list and clearing, by chat type (V4's ViewModelDbAIChat).
    fun getAll(chatType: String): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat>>
    suspend fun deleteAll(chatType: String)
}
