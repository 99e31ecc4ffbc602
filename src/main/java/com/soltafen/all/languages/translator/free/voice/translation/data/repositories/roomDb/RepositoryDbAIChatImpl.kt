package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import dao.AiChatDatabase

/** V4's stored AI chats; its operations stand in DeleteAllAIChat. */
class RepositoryDbAIChatImpl(val aiChatDao: AiChatDatabase) {
    /** The AI chat's database, by the name of V4's AI chat view model. */
    val localSource: AiChatDatabase get() = aiChatDao
}
