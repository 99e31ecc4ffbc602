/*
 * Reads the OCR activation flag from preferences on the IO dispatcher, returning false when it was
 * never stored.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryCameraTranslateImpl.fetchOcrStatus(): Boolean = withContext(Dispatchers.IO) {
    creditsPreferences.preferences.getBoolean("proOcrActivation", false)
}
