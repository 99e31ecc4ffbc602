/*
 * Reports whether dark mode is on by reading the isDarkModeEnabled preference, which yields false
 * when that key was never stored.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryOpenAIImpl.isDarkModeEnabled(): Boolean =
    withContext(Dispatchers.IO) {
        preferences.sharedPreferences.getBoolean("isDarkModeEnabled", false)
    }
