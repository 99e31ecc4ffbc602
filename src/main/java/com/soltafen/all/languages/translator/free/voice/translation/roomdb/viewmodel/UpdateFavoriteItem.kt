/*
 * Suspending extension that calls the repository with the id first and the text second, the
 * reverse of its own parameters.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

suspend fun TranslatorViewModel.updateFavoriteItem(text: String, translationId: Int) {
    repository.updateFavoriteItem(translationId, text)
}
