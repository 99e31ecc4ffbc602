package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.content.res.Configuration
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.LanguageRepository

/** The language screens' view models name this use case LanguageUseCase. */
typealias LanguageUseCase = UseCaseInAppLanguage

/**
 * Choosing the app's language: the device's configuration (its first locale is the default and
 * the one applied), the code picked (selectedLanguageCode). Its steps stand in
 * InAppLanguageFetchLanguages and InAppLanguageQueryTextChange.
 */
class UseCaseInAppLanguage(val repository: LanguageRepository, val configuration: Configuration?) {
    var selectedLanguageCode: String? = null
    var appliedLanguageCode: String? = null

    /** The languages, the device's one first and selected; it is the one applied. */
    suspend fun getLanguages(): List<ItemLanguage> =
        fetchLanguages().also { appliedLanguageCode = selectedLanguageCode }

    suspend fun searchLanguages(query: String): List<ItemLanguage> = onQueryTextChange(query)

    /** The languages with that one selected; it becomes the code picked. */
    suspend fun updateLanguage(languageCode: String): List<ItemLanguage> {
        selectedLanguageCode = languageCode
        return repository.getLanguages().onEach { it.isSelected = if (it.languageCode == languageCode) 1 else 0 }
    }
}
