/*
 * Passes the favorite id unchanged to the repository's matching delete call, suspending the
 * calling coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

internal suspend fun TranslatorViewModel.deleteFavoriteTranslation(favoriteId: Long) {
    repository.deleteFavoriteTranslation(favoriteId)
}
