/*
 * Filters the repository's languages by search text, matching it case-insensitively anywhere in
 * each full name or code; null or blank text returns the full list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

import java.util.Locale

suspend fun UseCaseInAppLanguage.onQueryTextChange(newText: String?): List<ItemLanguage> =
    repository.getLanguages().let {
        newText?.run {
            if (!isNullOrBlank()) {
                val query = newText.lowercase(Locale.ROOT)
                it.filter {
                    it.languageFullName.contains(query, true)
                            || it.languageCode.contains(query, true)
                }
            } else {
                it
            }
        } ?: it
    }
