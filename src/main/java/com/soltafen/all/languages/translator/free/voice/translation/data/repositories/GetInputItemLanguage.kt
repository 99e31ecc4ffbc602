/*
 * Reads the stored input language code and turns it into a language item through languageMapper.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.getInputItemLanguage() = run {
    val code =
        creditsPreferences.preferences.getString("input_language_code", "en")
            ?: "en"
    languageMapper.fromCode(code)
}
