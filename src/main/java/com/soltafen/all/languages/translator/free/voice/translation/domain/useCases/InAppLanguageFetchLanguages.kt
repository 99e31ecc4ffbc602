/*
 * Loads the languages from the repository and marks as selected the entry matching the first
 * configured locale, or English when the locale list is empty. It records that entry's code in
 * selectedLanguageCode, which the reordering step then reads, and returns the list with that
 * language moved to the front.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

suspend fun UseCaseInAppLanguage.fetchLanguages(): List<ItemLanguage> = repository.getLanguages()
    .apply {
        configuration?.locales.let { list ->
            val defaultLang = if (list != null && list.isEmpty) {
                // the English entry is looked up and kept as the default
                find { it.languageCode == "en" }
            } else {
                // With a null configuration the list is null, so this branch runs with an empty
                // code.
                val lang = list?.get(0)?.language ?: ""
                find { it.languageCode == lang }
            }
            defaultLang?.isSelected = 1
            selectedLanguageCode = defaultLang?.languageCode
        }
    }.let { languages ->
        // the selected language goes first, followed by all others
        val defaultLanguage = languages.find { it.languageCode == selectedLanguageCode }
        // If no entry matches selectedLanguageCode, the list keeps the repository's order.
        defaultLanguage?.run {
            listOf(defaultLanguage) + languages.filter { it.languageCode != defaultLanguage.languageCode }
        } ?: languages
    }
