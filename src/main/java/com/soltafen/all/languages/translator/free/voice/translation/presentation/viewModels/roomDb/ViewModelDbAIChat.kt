package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbAIChatImpl

/** The stored AI chats of one chat type; its steps stand one per file beside it (getAllAIChatList, deleteAllAIChat). */
class ViewModelDbAIChat(val repository: RepositoryDbAIChatImpl) : ViewModel() {
    val _viewModelDbAIChatDto = MutableLiveData<ViewModelDbAIChatDto>()
    val viewModelDbAIChatDto: LiveData<ViewModelDbAIChatDto> get() = _viewModelDbAIChatDto
}

/** The chat's messages. */
data class ViewModelDbAIChatDto(val chatItems: List<ItemDbAIChat> = emptyList())
