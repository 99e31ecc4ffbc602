/*
 * Suspending DictionaryViewModel extension that passes a history type straight to
 * repository.deleteAllHistory, so it must run inside a coroutine.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

internal suspend fun DictionaryViewModel.deleteAllDictionaryHistory(type: Int) {
    repository.deleteAllHistory(type)
}
