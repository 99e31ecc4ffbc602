/*
 * Sends one chat-completion request per collection and maps the HTTP outcome to a single emitted
 * state. A successful response with a null body, an unsuccessful response, or any exception
 * becomes an error toast. A successful non-null body is sent wrapped in RecognitionFailure.
 * Failures are logged before the toast state is sent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.util.Log
import api.OpenAIApi
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import state.ErrorToastState
import state.RecognitionFailure

class DataSourceRemoteOpenAI(private val  openAIApi: OpenAIApi) {
    fun getChatCompletion(
        openAIRequest: OpenAIRequest
    ): Flow<Any> = callbackFlow {
        try {
            val response = openAIApi.chatCompletion(openAIRequest)
            // The body is read before the success check so that it can be logged in either case.
            val responseBody = response.body()
            val isSuccess = response.isSuccessful
            Log.d(
                "TAG_MyTag",
                "DataSourceRemoteOpenAI: getChatCompletion: Response: isSuccessful: $isSuccess, body: $responseBody"
            )

            if (isSuccess) {
                if (responseBody == null) {
                    trySend(ErrorToastState(R.string.toast_no_result_found))
                } else {
                    trySend(RecognitionFailure(responseBody))
                }
            } else {
                Log.e(
                    "TAG_MyTag",
                    "DataSourceRemoteOpenAI: getChatCompletion: ErrorBody: ${response.errorBody()?.string()
                    }"
                )
                trySend(ErrorToastState(R.string.toast_something_went_wrong))
            }
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "DataSourceRemoteOpenAI: getChatCompletion: Exception: ", e)
            trySend(ErrorToastState(R.string.toast_something_went_wrong))
        }
        // Holds the flow open after its single emission until collection is cancelled.
        awaitClose { }
    }
}
