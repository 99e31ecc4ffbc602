package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import api.SimpleDictionaryApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The dictionary data source, under the name its request body uses. */
typealias CountryDetailsHolder = DataSourceRemoteSimpleDictionary

/** Word look-ups on the dictionary server; each call sends one state (entries or error). */
class DataSourceRemoteSimpleDictionary(val service: SimpleDictionaryApi) {

    fun getSimpleDictionary(word: String): Flow<Any> = callbackFlow {
        fetchSimpleDictionary(this@DataSourceRemoteSimpleDictionary, word)
    }
}
