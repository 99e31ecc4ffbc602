package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

/**
 * A word looked up in V3's dictionary screen, as it goes into the history: the word, its meaning as text and as
 * html, in the dictionary of that screen (role 1) and the language it was looked up in.
 */
fun DictionaryItem(
    lookupText: String,
    lookupResponse: String,
    lookupOriginalResponse: String,
    languageItem: LanguageItem
): DictionaryItem = DictionaryItem(lookupText, lookupResponse, lookupOriginalResponse, 1, languageItem)
