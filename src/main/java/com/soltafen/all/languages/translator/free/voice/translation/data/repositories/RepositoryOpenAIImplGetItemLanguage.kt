/*
 * Returns what LanguageMapper produces for a null argument, computed on the IO dispatcher; no
 * repository state is read.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.LanguageMapper

suspend fun RepositoryOpenAIImpl.getItemLanguage() =
    withContext(Dispatchers.IO) {
        LanguageMapper.map(null)
    }
