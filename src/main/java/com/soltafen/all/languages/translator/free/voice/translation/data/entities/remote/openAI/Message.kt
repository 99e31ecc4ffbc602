/*
 * Gson maps a JSON message with a role string and content text, used in both requests and replies.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI

import com.google.gson.annotations.SerializedName as b_2

data class Message(
    @b_2("role") val role: String,
    @b_2("content") val content: String
)
