/*
 * Suspending helper on DictionaryViewModel that passes the whole DictionaryItem to the
 * repository's insert and returns its result unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

suspend fun DictionaryViewModel.insertDictionary(item: DictionaryItem) = repository.insert(item)
