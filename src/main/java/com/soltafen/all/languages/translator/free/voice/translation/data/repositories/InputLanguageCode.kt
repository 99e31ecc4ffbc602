/*
 * Reads the stored input language code, falling back to "en" when it is missing or null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun inputLanguageCode(repository: RepositoryLanguageTranslationImpl): String {
    return repository.creditsPreferences.preferences.getString("input_language_code", "en") ?: "en"
}
