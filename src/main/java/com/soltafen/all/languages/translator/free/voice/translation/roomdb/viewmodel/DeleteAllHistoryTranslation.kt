/*
 * Suspending extension that clears all history by delegating directly to the view model's
 * repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

suspend fun TranslatorViewModel.deleteAllHistoryTranslation() {
    repository.deleteAllHistory()
}
