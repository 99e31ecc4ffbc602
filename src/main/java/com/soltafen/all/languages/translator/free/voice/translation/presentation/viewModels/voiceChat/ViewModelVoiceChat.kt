package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.voiceChat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collector.AIChatCollector
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.SingleLiveEvent
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbVoiceChat
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.VoiceChatRole
import com.soltafen.all.languages.translator.free.voice.translation.data.repository.AiChatRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.Loading
import state.RecognitionFailure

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

    /** The side whose speech is being translated (VoiceChatRole's value: 1 input/LEFT, 2 output/RIGHT; 0 none yet). */
    var screenState: Int = 0

    /**
     * Each message of the conversation once translated, with both chat languages (input first); handed once
     * (the screen stores it: a view made again must not store it twice).
     */
    val messages = SingleLiveEvent<ItemDbVoiceChat>()

    /** Translates what one side said into the other side's language; the message comes out on messages. */
    fun addMessage(text: String, voiceChatRole: VoiceChatRole) {
        screenState = voiceChatRole.value
        viewModelScope.launch {
            val state = aiRepoChat.translateText(text, voiceChatRole).first { it !is Loading }
            translationState.value = state
            if (state !is RecognitionFailure) return@launch
            val input = aiRepoChat.repository.getSourceLanguage() ?: return@launch
            val output = aiRepoChat.repository.getTargetLanguage() ?: return@launch
            messages.value = ItemDbVoiceChat(
                nativeText = text,
                translatedText = state.result.toString(),
                user1LanguageItem = input,
                user2LanguageItem = output,
                roleCheckUser = voiceChatRole.value,
            )
        }
    }
}
