package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

/**
 * A looked-up word as the AI dictionary stores it in the history: the word, its meaning as text and
 * as html, the dictionary (role) it was looked up in and that lookup's language.
 */
fun DictionaryItem(
    dictionaryWord: String,
    dictionaryHtml: String,
    dictionaryTextHtml: String,
    dictionaryType: Int,
    languageItem: LanguageItem
): DictionaryItem = DictionaryItem(
    word = dictionaryWord,
    meaning = dictionaryHtml,
    meaningHtml = dictionaryTextHtml,
    history = 1,
    role = dictionaryType,
    language = languageItem.languageCode
)
