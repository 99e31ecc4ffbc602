package fh

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat

/** V4's voice chat messages. */
interface VoiceChatDatabase {
    suspend fun insertMessage(message: ItemDbVoiceChat)
    suspend fun clearTable()
}
