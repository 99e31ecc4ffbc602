/*
 * Gson maps a JSON reply: its id, its created value held as an Int, the model name and a list of
 * Choice entries.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI

import com.google.gson.annotations.SerializedName as b_2

data class OpenAIResponse(
    @b_2("id") val id: String,
    @b_2("created") val created: Int,
    @b_2("model") val model: String,
    @b_2("choices") val choices: List<Choice>,
)
