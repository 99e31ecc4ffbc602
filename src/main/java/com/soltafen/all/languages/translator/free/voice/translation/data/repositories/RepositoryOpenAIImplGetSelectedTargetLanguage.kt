/*
 * Reads the selected target language from the repository's preferences on the IO dispatcher and
 * returns it unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryOpenAIImpl.getSelectedTargetLanguage() =
    withContext(Dispatchers.IO) { preferences.selectedTargetLanguage }
