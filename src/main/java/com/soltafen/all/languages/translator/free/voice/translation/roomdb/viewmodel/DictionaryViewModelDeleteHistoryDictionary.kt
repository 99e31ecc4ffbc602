/*
 * Suspending DictionaryViewModel extension that removes one history entry by passing its Long id
 * to repository.deleteHistory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

internal suspend fun DictionaryViewModel.deleteHistoryDictionary(id: Long) {
    repository.deleteHistory(id)
}
