/*
 * Stores the chosen code on the use case, then loads the languages and flags the matching entry as
 * selected; the other entries keep the flags the repository gave them.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

suspend fun UseCaseLanguage.updateLanguages(languageCode: String): List<ItemLanguage> = apply {
    this.languageCode = languageCode
}.repository.getLanguages().apply {
    find { it.languageCode == languageCode }
        ?.isSelected = 1
}
