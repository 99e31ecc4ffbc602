package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

/**
 * Suspends; passes the session ID straight to the DAO with no checks.
 */
suspend fun AiChatViewModel.deleteAllAiChat(whereSessionID: String) {
    repository.dao.deleteAllAiChat(whereSessionID)
}
