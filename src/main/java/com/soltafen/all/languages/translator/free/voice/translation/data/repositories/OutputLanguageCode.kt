/*
 * Returns the output language code as provided by the credits preferences.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

suspend fun outputLanguageCode(repository: RepositoryLanguageTranslationImpl): String{
    return repository.creditsPreferences.getOutputLanguageCode()
}
