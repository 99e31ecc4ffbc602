package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dictionary lookup's answer, typed for the dictionary's Call<String>: reported to the calls' string listener
 * as RetrofitApiCalls$makeRetrofitDictionaryApiCall$1 does (success, not found or failure).
 */
class RetrofitDictionaryCallback(retrofitApiCalls: RetrofitApiCalls) : Callback<String> {
    private val callback = `RetrofitApiCalls$makeRetrofitDictionaryApiCall$1`(retrofitApiCalls)

    override fun onResponse(call: Call<String>, response: Response<String>) = callback.onResponse(call, response)

    override fun onFailure(call: Call<String>, t: Throwable) = callback.onFailure(call, t)
}
