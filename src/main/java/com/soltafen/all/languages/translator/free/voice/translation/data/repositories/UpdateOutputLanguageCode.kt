/*
 * Stores the output language code under the "output_language_code" key, and apply() commits it
 * asynchronously.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun updateOutputLanguageCode(repository: RepositoryLanguageTranslationImpl, value: String) {
    repository.creditsPreferences.preferences.edit().putString(
        "output_language_code",
        value
    ).apply()
}
