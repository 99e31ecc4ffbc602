/*
 * Suspending DictionaryViewModel extension that hands a DictionaryItem unchanged to
 * repository.insert. It returns Unit, so callers get no result of the insert back.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

internal suspend fun DictionaryViewModel.insertDictionary(item: DictionaryItem) {
    repository.insert(item)
}
