/*
 * Maps the stored target language code to a language item through languageMapper.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.getOutputItemLanguage() = run {
   languageMapper.fromCode(creditsPreferences.targetLanguageCode())
}
