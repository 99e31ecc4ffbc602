/*
 * Suspending extension that removes one favorite, passing its Long id unchanged to the repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

suspend fun TranslatorViewModel.deleteFavoriteTranslation(favoriteId: Long) {
    repository.deleteFavorite(favoriteId)
}
