package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import repository.AiChatRepository

/** V3's AI chats; its writes are the suspend extensions of this package. */
class AiChatViewModel(val repository: AiChatRepository) : ViewModel() {
    fun chat(sessionId: String) = repository.dao.getChat(sessionId)
}
