/*
 * Stores the input language code under the key that inputLanguageCode reads, and apply() writes it
 * asynchronously.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun updateInputLanguageCode(repository: RepositoryLanguageTranslationImpl, value: String) {
    repository.creditsPreferences.preferences.edit().putString(
        "input_language_code",
        value
    ).apply()
}
