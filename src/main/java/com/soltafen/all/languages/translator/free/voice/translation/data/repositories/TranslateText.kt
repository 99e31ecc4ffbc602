/*
 * Translates text from the stored input language, "en" by default, into the stored target language
 * through the remote data source.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.translateText(text: String) = run {
    val source = creditsPreferences.preferences.getString(
        "input_language_code", "en"
    ) ?: "en"
    // Both codes are read on each call, so a change in preferences applies to the next
    // translation.
    val target = creditsPreferences.targetLanguageCode()

    remoteDataSource.translate(text, source, target)
}
