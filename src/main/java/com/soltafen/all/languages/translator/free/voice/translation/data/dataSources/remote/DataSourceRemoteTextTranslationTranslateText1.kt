/*
 * Sends text through the data source's translate call and emits one value into the producer
 * channel. On success it sends the parsed translation wrapped in RecognitionFailure. It sends an
 * ErrorToastState resource when the call fails, the body is null or blank, or anything throws. The
 * producer then stays suspended until the channel closes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.ErrorToastState
import state.RecognitionFailure

internal suspend fun ProducerScope<Any>.translateTextBody(
    dataSource: RemoteTranslateDataSource,
    text: String,
    targetLangCode: String,
    selectedLangCode: String
) {
    try {
        val response = dataSource.service.translate(text, targetLangCode, selectedLangCode)
        val isSuccessful = response.isSuccessful()
        val body = response.body()

        Log.d(
            "TAG_MyTag",
            "DataSourceRemoteTextTranslation: translateText: isSuccessful: $isSuccessful, body: $body"
        )

        // Blank bodies are rejected here, so parseTranslation only ever receives non-blank text.
        if (isSuccessful && body != null && !body.isBlank()) {
            val parsedTranslation = dataSource.parseTranslation(body)

            trySend(
                RecognitionFailure(
                    parsedTranslation
                )
            )
        } else {
            trySend(ErrorToastState(R.string.toast_translation_failed))
        }
    } catch (e: Exception) {
        Log.e("TAG_MyTag", "DataSourceRemoteTextTranslation: Exception: ", e)
        // Exceptions from the request or from parseTranslation both end in the generic error
        // toast, not the translation-failed one.
        trySend(ErrorToastState(R.string.toast_something_went_wrong))
    }
    awaitClose { }
}
