/*
 * Translates with language codes the caller passes in, ignoring the codes stored in preferences.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

internal fun RepositoryTextTranslationImpl.translateText(
    text: String,
    inputItemLanguage: String,
    outputItemLanguage: String
) = run {
    remoteDataSource.translate(text, inputItemLanguage, outputItemLanguage)
}
