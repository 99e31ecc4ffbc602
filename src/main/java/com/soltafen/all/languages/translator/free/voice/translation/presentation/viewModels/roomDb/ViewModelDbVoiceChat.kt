package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbVoiceChat
import kotlinx.coroutines.flow.MutableStateFlow

/** The stored conversation; its steps stand one per file beside it (getAllVoiceChatList, deleteAllVoiceChat). */
class ViewModelDbVoiceChat(val voiceChatUseCase: UseCaseDbVoiceChat) : ViewModel() {
    val voiceChatsList = MutableStateFlow<List<ItemDbVoiceChat>>(emptyList())
}
