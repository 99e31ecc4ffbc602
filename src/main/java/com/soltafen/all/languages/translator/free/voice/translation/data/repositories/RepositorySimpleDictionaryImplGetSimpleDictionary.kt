/*
 * Looks up one word through the repository's data source on the IO dispatcher and returns that
 * result unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositorySimpleDictionaryImpl.getSimpleDictionary(word: String) =
    withContext(Dispatchers.IO) {
        dataSource.getSimpleDictionary(word)
    }
