package fh

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat

/** V4's voice chat messages. */
interface VoiceChatDatabase {
    suspend fun insertMessage(message: ItemDbVoiceChat)
    suspend fun clearTable()

    // The conversation's messages, oldest first (V4's ViewModelDbVoiceChat).
    fun getAllMessages(): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat>>
}
