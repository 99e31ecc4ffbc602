/*
 * Implements AiChatRepository over the chat server, the chat database and the settings. Both shown
 * overrides hand off to helpers called on this repository: getSelectedTargetLanguage for the code
 * and getChatCompletion for the request.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote.DataSourceRemoteOpenAI
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import dao.AiChatDatabase
import kotlinx.coroutines.flow.Flow

/** AI chat: the chat server, the stored chats and the settings it reads. */
class RepositoryOpenAIImpl(
    val api: DataSourceRemoteOpenAI,
    val aiChatDatabase: AiChatDatabase,
    val preferences: DataSourceLocalPreferences,
) : AiChatRepository {

    override suspend fun fetchLanguageCode(): String = getSelectedTargetLanguage()

    /**
     * The flow is typed Any, so every caller has to cast each value to reach the server's
     * response.
     */
    override suspend fun sendChat(request: OpenAIRequest): Flow<Any> = getChatCompletion(request)
}
