package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

/**
 * Callers need a coroutine, and any exception from the repository reaches them uncaught.
 */
internal suspend fun DictionaryViewModel.deleteFavoriteDictionary(id: Long) {
    repository.deleteFavorite(id)
}
