/*
 * Suspending extension that clears all favorites by delegating directly to the view model's
 * repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

suspend fun TranslatorViewModel.deleteAllFavoriteTranslation() {
    repository.deleteAllFavorite()
}
