/*
 * Passes the translation repository's history and favourites lists to the history screen
 * unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslationRepository

/** V3's translation history screen. */
class HistoryViewModel(val repository: TranslationRepository) : ViewModel() {
    /**
     * Each read goes to the repository, whose lazy property returns the same LiveData every time.
     */
    val historyList get() = repository.historyList
    val favoriteList get() = repository.favoriteList
}
