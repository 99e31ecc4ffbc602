package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import api.TranslateApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONArray

/** The remote translate data source, under the name its request body uses. */
typealias RemoteTranslateDataSource = DataSourceRemoteTextTranslation

/** Text translation on the translation server; each call sends one state (result or error). */
class DataSourceRemoteTextTranslation(val service: TranslateApi) {

    fun translate(text: String, sourceLangCode: String, targetLangCode: String): Flow<Any> = callbackFlow {
        translateTextBody(this@DataSourceRemoteTextTranslation, text, targetLangCode, sourceLangCode)
    }

    /** The translated text of a translate_a/single answer: the first part of each sentence. */
    fun parseTranslation(body: String): String {
        val sentences = JSONArray(body).getJSONArray(0)
        return (0 until sentences.length()).joinToString("") { sentences.getJSONArray(it).optString(0) }
    }
}
