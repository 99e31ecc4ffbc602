/*
 * Forwards a chat-completion request to the repository's api on the IO dispatcher, returning
 * whatever that api call returns.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryOpenAIImpl.getChatCompletion(request: OpenAIRequest) =
    withContext(Dispatchers.IO) { api.getChatCompletion(request) }
