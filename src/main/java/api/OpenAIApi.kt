/*
 * Posts one chat request to the AI server through Retrofit and hands back the raw response.
 */
package api

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The AI chat server (Retrofit, OpenAI's chat completions). */
interface OpenAIApi {
    /**
     * Because the result is a Response, a failed HTTP status comes back as a value instead of
     * being thrown.
     */
    @POST("v1/chat/completions")
    suspend fun chatCompletion(@Body request: OpenAIRequest): Response<OpenAIResponse>
}
