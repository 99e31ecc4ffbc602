package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.voiceChat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collector.AIChatCollector
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.VoiceChatRole
import com.soltafen.all.languages.translator.free.voice.translation.data.repository.AiChatRepository
import kotlinx.coroutines.launch

class ViewModelVoiceChat(private val aiRepoChat: AiChatRepository) : ViewModel() {

    /**
     * Each call launches a separate collection in viewModelScope, which is cancelled when this
     * view model is cleared; overlapping calls run side by side unordered.
     */
    fun translateText(inputText: String, voiceChatRole: VoiceChatRole) {
        viewModelScope.launch {
            // each translation update goes to the chat collector bound to this view model
            aiRepoChat.translateText(inputText, voiceChatRole)
                .collect(AIChatCollector(0, this@ViewModelVoiceChat))
        }
    }

    /** The last state of the translation under way (loading, the result, an error toast). */
    val translationState = androidx.lifecycle.MutableLiveData<Any?>()
}

