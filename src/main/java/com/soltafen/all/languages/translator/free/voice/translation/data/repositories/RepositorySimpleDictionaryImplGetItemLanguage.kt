/*
 * Gives the dictionary repository the same language lookup as the OpenAI one: LanguageMapper's
 * result for null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.LanguageMapper

suspend fun RepositorySimpleDictionaryImpl.getItemLanguage() =
    withContext(Dispatchers.IO) {
        LanguageMapper.map(null)
    }
