/*
 * Implements LanguageRepository by forwarding each call. The language list comes from
 * LanguageMapper. The source and target codes are read and written by top-level helpers that take
 * this repository as their argument.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import mappers.LanguageMapper

/** The source and target language codes of translation, kept in the settings. */
class RepositoryLanguageTranslationImpl(val creditsPreferences: DataSourceLocalPreferences) : LanguageRepository {

    /**
     * The list is LanguageMapper's, and this class keeps no copy of it.
     */
    override suspend fun getLanguages(): List<ItemLanguage> = LanguageMapper.getLanguages()

    override suspend fun getInputLanguageCode(): String = inputLanguageCode(this)

    override suspend fun getOutputLanguageCode(): String = outputLanguageCode(this)

    /**
     * Only this repository and the code are passed on, and the code is not checked here.
     */
    override suspend fun setInputLanguageCode(code: String) = updateInputLanguageCode(this, code)

    override suspend fun setOutputLanguageCode(code: String) = updateOutputLanguageCode(this, code)
}
