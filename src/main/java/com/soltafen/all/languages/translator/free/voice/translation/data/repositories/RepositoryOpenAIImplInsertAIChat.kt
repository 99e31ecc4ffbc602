/*
 * Inserts one AI chat entry through the database's insertTranslation call on the IO dispatcher;
 * the call's result is discarded, so this returns Unit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryOpenAIImpl.insertAIChat(chat: ItemDbAIChat) {
    withContext(Dispatchers.IO) {
        aiChatDatabase.insertTranslation(chat)
    }
}
