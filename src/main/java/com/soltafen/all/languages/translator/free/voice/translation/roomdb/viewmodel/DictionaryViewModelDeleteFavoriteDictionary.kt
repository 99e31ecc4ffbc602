/*
 * Suspending DictionaryViewModel extension that removes one favorite by passing its Long id to
 * repository.deleteFavorite.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

internal suspend fun DictionaryViewModel.deleteFavoriteDictionary(id: Long) {
    repository.deleteFavorite(id)
}
