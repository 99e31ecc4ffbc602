/*
 * Returns the target language code stored in creditsPreferences, unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.getTargetLanguageCode(): String {
    return creditsPreferences.targetLanguageCode()
}
