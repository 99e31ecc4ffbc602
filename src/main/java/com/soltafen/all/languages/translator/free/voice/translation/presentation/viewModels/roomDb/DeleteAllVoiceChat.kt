/*
 * Suspends while the view model's voice chat repository deletes every stored voice chat.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbVoiceChat.deleteAllVoiceChat() {
    voiceChatUseCase.repository.deleteAllVoiceChat()
}
