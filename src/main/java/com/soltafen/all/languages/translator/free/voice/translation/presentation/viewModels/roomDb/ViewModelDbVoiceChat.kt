package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbVoiceChat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The stored conversation; its steps stand one per file beside it (getAllVoiceChatList, deleteAllVoiceChat). */
class ViewModelDbVoiceChat(val voiceChatUseCase: UseCaseDbVoiceChat) : ViewModel() {
    val voiceChatsList = MutableStateFlow<List<ItemDbVoiceChat>>(emptyList())

    /** The stored messages as the voice chat screen observes them (each change of the table). */
    val rooms: LiveData<List<ItemDbVoiceChat>> = voiceChatUseCase.repository.getAllVoiceChats().asLiveData()

    /** Stores a message of the conversation. */
    fun insert(message: ItemDbVoiceChat) {
        viewModelScope.launch { voiceChatUseCase.repository.insertVoiceChat(message) }
    }

    /** Deletes the whole conversation. */
    fun clearVoiceChats() {
        viewModelScope.launch { deleteAllVoiceChat() }
    }
}

/** The voice chat screen's name for this view model. */
typealias RoomViewModel = ViewModelDbVoiceChat
