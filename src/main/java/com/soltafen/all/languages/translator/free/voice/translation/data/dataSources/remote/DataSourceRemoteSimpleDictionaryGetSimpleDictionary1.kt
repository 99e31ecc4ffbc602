/*
 * Asks the holder's service for one word's dictionary entry and sends a single value into the
 * producer channel. On success with a body it sends the body text wrapped in RecognitionFailure.
 * Otherwise it sends an ErrorToastState string resource, then suspends until the channel closes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.ErrorToastState
import state.RecognitionFailure

internal suspend fun ProducerScope<Any>.fetchSimpleDictionary(dataSource: CountryDetailsHolder, word: String) {
    try {
        val response = dataSource.service.fetch(word)
        val responseBody = response.body()
        val isSuccessful = response.isSuccessful()

        val body = responseBody?.string()

        Log.d(
            "TAG_MyTag",
            "DataSourceSimpleDictionary: getSimpleDictionary: Response: isSuccessful: $isSuccessful, body: $body"
        )

        // A successful status with a null body is handled like a failed call and reported as no
        // result found.
        if (isSuccessful && body != null) {
            trySend(RecognitionFailure(body))
        } else {
            trySend(ErrorToastState(R.string.toast_no_result_found))
        }
    } catch (exception: Exception) {
        Log.e("TAG_MyTag", "DataSourceSimpleDictionary: getSimpleDictionary: Exception: ", exception)
        // Any thrown error, network or parsing, ends here with the generic message instead of no
        // result found.
        trySend(ErrorToastState(R.string.toast_something_went_wrong))
    }
    // Suspends after the single send until the collector cancels or the channel is closed.
    awaitClose { }
}
