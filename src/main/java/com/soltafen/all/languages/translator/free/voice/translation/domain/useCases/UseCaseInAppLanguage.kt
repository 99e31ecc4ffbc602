package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.content.res.Configuration
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.LanguageRepository

/**
 * Choosing the app's language: the device's configuration (its first locale is the default) and
 * the code shown as selected. Its steps stand in InAppLanguageFetchLanguages and
 * InAppLanguageQueryTextChange.
 */
class UseCaseInAppLanguage(val repository: LanguageRepository, val configuration: Configuration?) {
    var selectedLanguageCode: String? = null
}
