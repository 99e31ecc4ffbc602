/*
 * Suspending DictionaryViewModel extension that forwards a whole DictionaryItem to
 * repository.update. It returns Unit, so callers get no result of the update back.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

internal suspend fun DictionaryViewModel.updateDictionary(item: DictionaryItem) {
    repository.update(item)
}
