/*
 * Two suspending favorite updates: one on DictionaryViewModel, and one on TranslatorViewModel that
 * is visible only inside this module.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

/**
 * The repository receives the arguments as rate, mode, title, so keep that order when editing
 * either signature.
 */
suspend fun DictionaryViewModel.updateFavoriteItem(
    mode: Int,
    title: String,
    rate: Int
) = repository.updateFavorite(rate, mode, title)

internal suspend fun TranslatorViewModel.updateFavoriteItem(item: String, index: Int) {
    repository.updateFavoriteItem(item, index)
}
