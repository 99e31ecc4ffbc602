/*
 * Gson maps one entry of a JSON choices array, pairing its index with a Message.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI

import com.google.gson.annotations.SerializedName as b_2

data class Choice(
    @b_2("index") val index: Int,
    @b_2("message") val message: Message
)
