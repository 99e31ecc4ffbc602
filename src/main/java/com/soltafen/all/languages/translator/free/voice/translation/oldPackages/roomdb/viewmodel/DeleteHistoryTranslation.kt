/*
 * Passes the history id unchanged to the repository's matching delete call, suspending the calling
 * coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

internal suspend fun TranslatorViewModel.deleteHistoryTranslation(historyId: Long) {
    repository.deleteHistoryTranslation(historyId)
}
