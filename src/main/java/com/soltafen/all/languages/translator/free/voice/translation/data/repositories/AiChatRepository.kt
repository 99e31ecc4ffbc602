package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import kotlinx.coroutines.flow.Flow

/** AI chat: the language to answer in and the chat request (its flow sends the answer or an error). */
interface AiChatRepository {
    suspend fun fetchLanguageCode(): String
    suspend fun sendChat(request: OpenAIRequest): Flow<Any>
}
