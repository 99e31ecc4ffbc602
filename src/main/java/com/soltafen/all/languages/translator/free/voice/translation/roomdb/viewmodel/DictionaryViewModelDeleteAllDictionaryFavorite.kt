/*
 * Suspending DictionaryViewModel extension that passes a favorite type straight to
 * repository.deleteAllFavorites, so it must run inside a coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

internal suspend fun DictionaryViewModel.deleteAllDictionaryFavorite(type: Int) {
    repository.deleteAllFavorites(type)
}
