/*
 * Adds a suspend extension to AiChatViewModel that forwards a ChatAiItem to
 * repository.dao.insertAiChat, so it must run inside a coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem

suspend fun AiChatViewModel.insertAiChat(chatItem: ChatAiItem) {
    repository.dao.insertAiChat(chatItem)
}
