/*
 * Suspends while aiChatDao.deleteAllAIChat runs for the given conversation id.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

suspend fun RepositoryDbAIChatImpl.deleteAllAIChat(conversationId: String){
    aiChatDao.deleteAllAIChat(conversationId)
}
