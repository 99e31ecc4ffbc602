/*
 * Passes a delete of all dictionary history for one mode to the repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

suspend fun DictionaryViewModel.deleteAllDictionaryHistory(mode: Int) = repository.deleteAllHistory(mode)
