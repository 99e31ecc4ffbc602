/*
 * Wraps the voice chat database so that inserting a message and clearing the table run as suspend
 * calls on the IO dispatcher, while reading the messages goes straight to the database without
 * switching threads.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat
import fh.VoiceChatDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryDbVoiceChatImpl(
    private val database: VoiceChatDatabase
) {

    suspend fun insertVoiceChat(itemDbVoiceChat: ItemDbVoiceChat) {
        // Callers on the main thread suspend here instead of blocking.
        withContext(Dispatchers.IO) {
            database.insertMessage(itemDbVoiceChat)
        }
    }

    suspend fun deleteAllVoiceChat() {
        withContext(Dispatchers.IO) {
            database.clearTable()
        }
    }

    /** The conversation's messages, as they change. */
    fun getAllVoiceChats() = database.getAllMessages()
}
