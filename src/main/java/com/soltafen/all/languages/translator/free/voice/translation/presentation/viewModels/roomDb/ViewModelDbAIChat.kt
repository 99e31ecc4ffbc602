package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbAIChatImpl

/** The stored AI chats of one chat type; its steps stand one per file beside it (getAllAIChatList, deleteAllAIChat). */
class ViewModelDbAIChat(val repository: RepositoryDbAIChatImpl) : ViewModel() {
    val _viewModelDbAIChatDto = MutableLiveData<ViewModelDbAIChatDto>()
    val viewModelDbAIChatDto: LiveData<ViewModelDbAIChatDto> get() = _viewModelDbAIChatDto

    /** The AI chat screen's names: the stored chat of a tutor (null: ChatGPT's), read and deleted. */
    val history = androidx.lifecycle.MediatorLiveData<List<ItemDbAIChat>>().apply {
        addSource(_viewModelDbAIChatDto) { value = it.chatItems }
    }

    fun load(chatType: String?) {
        viewModelScope.launch { getAllAIChatList(this@ViewModelDbAIChat, chatType) }
    }

    fun reSelectTopic(chatType: String?) {
        viewModelScope.launch { deleteAllAIChat(this@ViewModelDbAIChat, chatType) }
    }
}

/** The chat's messages. */
data class ViewModelDbAIChatDto(val chatItems: List<ItemDbAIChat> = emptyList())
