package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

/**
 * Argument order differs here: the repository takes rate first, then mode, then title.
 */
suspend fun DictionaryViewModel.updateFavoriteItem(
    mode: Int,
    title: String,
    rate: Int
) = repository.updateFavorite(rate, mode, title)
