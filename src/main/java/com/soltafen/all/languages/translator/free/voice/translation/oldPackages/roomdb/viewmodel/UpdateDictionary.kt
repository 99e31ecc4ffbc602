/*
 * Suspending helper on DictionaryViewModel that passes the whole DictionaryItem to the
 * repository's update and returns its result unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem

suspend fun DictionaryViewModel.updateDictionary(item: DictionaryItem) = repository.update(item)
