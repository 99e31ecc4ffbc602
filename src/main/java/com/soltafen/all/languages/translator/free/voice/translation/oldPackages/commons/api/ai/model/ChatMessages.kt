package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model

/** A chat message as the AI screens make it, by the names of its fields. */
fun ChatMessage(role: String, content: CharSequence): ChatMessage = Message(role, content.toString())

/** The message class itself (its constructor, not the function above). */
private typealias Message = ChatMessage
