package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

/**
 * item and index are forwarded as is, with no range check on index here.
 */
internal suspend fun TranslatorViewModel.updateFavoriteItem(item: String, index: Int) {
    repository.updateFavoriteItem(item, index)
}
