/*
 * Forwards each list the repository's voice chat stream produces into voiceChatsList, suspending
 * until that stream completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbVoiceChat.getAllVoiceChatList() {
    voiceChatUseCase.repository.getAllVoiceChats().collect {
        voiceChatsList.emit(it)
    }
}
