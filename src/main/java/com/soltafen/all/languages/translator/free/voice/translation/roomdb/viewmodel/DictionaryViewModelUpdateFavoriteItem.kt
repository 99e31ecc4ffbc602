/*
 * Suspending DictionaryViewModel extension that forwards a favorite's voice, word and id to
 * repository.updateFavorite.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

/**
 * Arguments arrive as voice, dictWord, id but are passed on as voice, id, dictWord.
 */
internal suspend fun DictionaryViewModel.updateFavoriteItem(voice: Int, dictWord: String, id: Int) {
    repository.updateFavorite(voice, id, dictWord)
}
