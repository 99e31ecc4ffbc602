/*
 * Forwards AI chat writes to the repository's DAO, each in its own coroutine tied to the
 * ViewModel's lifetime.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem
import repository.AiChatRepository
import kotlinx.coroutines.launch

class AiChatViewModel(val repository: AiChatRepository) : ViewModel() {
    /**
     * Returns the launched Job, so a caller can join or cancel the write; clearing the ViewModel
     * cancels it too.
     */
    fun insertAiChat(item: ChatAiItem) = viewModelScope.launch { repository.dao.insertAiChat(item) }
    fun deleteAllAiChat(chatId: String) = viewModelScope.launch { repository.dao.deleteAllAiChat(chatId) }
}
