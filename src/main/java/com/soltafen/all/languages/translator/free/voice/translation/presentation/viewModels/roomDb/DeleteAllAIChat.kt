/*
 * Deletes stored AI chats of one type, using "chatgpt" when the type is null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun deleteAllAIChat(viewModel : ViewModelDbAIChat, chatType: String?) {
    viewModel.repository.localSource.deleteAll(chatType ?: "chatgpt")
}
