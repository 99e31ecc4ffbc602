/*
 * Suspending extension that removes one history entry, passing its Long id unchanged to the
 * repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

suspend fun TranslatorViewModel.deleteHistoryTranslation(historyId: Long) {
    repository.deleteHistory(historyId)
}
