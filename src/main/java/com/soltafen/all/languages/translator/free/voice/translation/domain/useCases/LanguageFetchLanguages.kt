/*
 * Loads the languages and stores in selectedLanguageCode the code of the entry matching the first
 * configured locale, or English when the locale list is empty. Unlike the in-app variant, it
 * neither flags an entry as selected nor reorders the list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

suspend fun UseCaseLanguage.fetchLanguages(): List<ItemLanguage> = repository.getLanguages()
    .apply {
        configuration?.locales.let { list ->
            val defaultLang = if (list != null && list.isEmpty) {
                // the English entry is looked up and kept as the default
                find { it.languageCode == "en" }
            } else {
                var lang = list?.get(0)?.language ?: ""
                find { it.languageCode == lang }
            }
            selectedLanguageCode = defaultLang?.languageCode
        }
    }
