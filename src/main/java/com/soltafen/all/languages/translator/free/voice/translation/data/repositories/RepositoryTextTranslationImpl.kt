/*
 * Implements TranslationRepository. translate uses the stored language pair, while
 * translateBetween uses the codes it is given. The two getters return the stored choices as
 * ItemLanguage, each of which may be null. Every call forwards to a translateText or
 * get*ItemLanguage helper.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote.DataSourceRemoteTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import kotlinx.coroutines.flow.Flow
import mappers.LanguageMapper

/** Text translation: the chosen languages (settings) and the translation server. */
class RepositoryTextTranslationImpl(
    val creditsPreferences: DataSourceLocalPreferences,
    val remoteDataSource: DataSourceRemoteTextTranslation,
    val languageMapper: LanguageMapper = LanguageMapper,
) : TranslationRepository {

    /**
     * No codes are passed here, unlike translateBetween, so the caller has no say over the
     * languages.
     */
    override fun translate(text: String): Flow<Any> = translateText(text)

    override fun translateBetween(text: String, sourceLangCode: String, targetLangCode: String): Flow<Any> =
        translateText(text, sourceLangCode, targetLangCode)

    /**
     * The interface allows null, so callers must handle a missing source language.
     */
    override suspend fun getSourceLanguage(): ItemLanguage? = getInputItemLanguage()

    override suspend fun getTargetLanguage(): ItemLanguage? = getOutputItemLanguage()
}
