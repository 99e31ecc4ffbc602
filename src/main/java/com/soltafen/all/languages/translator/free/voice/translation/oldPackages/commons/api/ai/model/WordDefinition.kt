/*
 * Plain data holder pairing a word with its phonetic, origin, definition and meaning strings plus
 * example, synonym and antonym lists.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model

data class WordDefinition(
    val word: String,
    val phonetic: String,
    val origin: String,
    val definition: String,
    val examples: List<String>,
    val synonyms: List<String>,
    val antonyms: List<String>,
    val meaning: String
)
