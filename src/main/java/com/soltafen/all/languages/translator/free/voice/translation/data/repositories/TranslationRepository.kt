package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import kotlinx.coroutines.flow.Flow

/** Translation of a text; each flow sends the result or an error state. */
interface TranslationRepository {
    fun translate(text: String): Flow<Any>
    fun translateBetween(text: String, sourceLangCode: String, targetLangCode: String): Flow<Any>
    suspend fun getSourceLanguage(): ItemLanguage?
    suspend fun getTargetLanguage(): ItemLanguage?
}
