/*
 * Adds a suspend extension to AiChatViewModel that passes a session ID straight to
 * repository.dao.deleteAllAiChat.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel

suspend fun AiChatViewModel.deleteAllAiChat(whereSessionID: String) {
    repository.dao.deleteAllAiChat(whereSessionID)
}
