package languages

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem

/** The AI dictionary's languages: V3's language list, looked up by code. */
class DictionaryLanguageProvider : LanguageProvider() {
    /** The language of this code (English when the list has none). */
    fun getLanguageByCode(code: String): LanguageItem = getLanguage(code)
}
