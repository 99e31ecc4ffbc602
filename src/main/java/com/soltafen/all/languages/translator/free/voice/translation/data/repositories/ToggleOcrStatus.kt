/*
 * Inverts the stored OCR activation flag and returns the new state, so false becomes true.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryCameraTranslateImpl.toggleOcrStatus(): Boolean = withContext(Dispatchers.IO) {
    val preferences = creditsPreferences.preferences
    val currentState = preferences.getBoolean("proOcrActivation", false)
    // Store the inverted flag
    preferences.edit().putBoolean("proOcrActivation", !currentState).apply()
    // apply updates the in-memory values at once, so this read sees the inverted flag.
    creditsPreferences.preferences.getBoolean("proOcrActivation", false)
}
