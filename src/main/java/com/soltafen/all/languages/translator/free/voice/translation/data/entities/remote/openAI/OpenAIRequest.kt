/*
 * Gson serializes this request body under the given JSON keys: the model name, an ordered message
 * list, a temperature and a completion-token cap.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI

import com.google.gson.annotations.SerializedName as b_2

data class OpenAIRequest(
    @b_2("model") val model: String,
    @b_2("messages") val messages: List<Message>,
    @b_2("temperature") val temperature: Double,
    @b_2("max_completion_tokens") val max_completion_tokens: Int,
)
