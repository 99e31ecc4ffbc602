package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.content.res.Configuration
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.LanguageRepository

/**
 * Choosing a language: the device's configuration (its first locale is the default), the code
 * shown as selected and the code picked. Its steps stand in LanguageFetchLanguages and
 * LanguageUpdateLanguages.
 */
class UseCaseLanguage(val repository: LanguageRepository, val configuration: Configuration?) {
    var selectedLanguageCode: String? = null
    var languageCode: String? = null
}
