/*
 * Holds word details in which every field is nullable, so callers must handle any part being
 * absent.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.aiInsights

data class ItemAIInsights(
    val meaning: String?,
    val definition: String?,
    val antonyms: List<String>?,
    val synonyms: List<String>?,
    val examples: List<String>?,
)
