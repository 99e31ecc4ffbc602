package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/** The languages and the translation's source (input) and target (output) language codes. */
interface LanguageRepository {
    suspend fun getLanguages(): List<ItemLanguage>
    suspend fun getInputLanguageCode(): String
    suspend fun getOutputLanguageCode(): String
    suspend fun setInputLanguageCode(code: String)
    suspend fun setOutputLanguageCode(code: String)
}
