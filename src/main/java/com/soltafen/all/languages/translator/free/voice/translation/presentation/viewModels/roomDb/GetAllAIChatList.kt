/*
 * Streams stored AI chats into the view model's LiveData; the call suspends while the flow keeps
 * emitting.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun getAllAIChatList(viewModel : ViewModelDbAIChat, chatType: String?) {
    // A null type reads "chatgpt" chats.
    viewModel.repository.localSource.getAll(chatType ?: "chatgpt").collect {
        viewModel._viewModelDbAIChatDto.postValue(ViewModelDbAIChatDto(chatItems = it))
    }
}
