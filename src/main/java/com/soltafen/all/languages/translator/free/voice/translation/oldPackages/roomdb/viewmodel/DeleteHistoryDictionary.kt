/*
 * Passes a delete of one history entry, chosen by id, to the repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

suspend fun DictionaryViewModel.deleteHistoryDictionary(id: Long) = repository.deleteHistory(id)
