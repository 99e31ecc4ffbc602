package languages

import app.helper.LanguageProvider as ProgramLanguages
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import java.util.Locale

/**
 * V3's callers name the program's language list here: it is app.helper.LanguageProvider, with V3's list of
 * LanguageItem (each call a fresh list, the language of the given code marked selected).
 */
open class LanguageProvider : ProgramLanguages() {

    companion object {
        fun getLanguages(selectedCode: String): List<LanguageItem> = ProgramLanguages.getInstance().languages.map { label ->
            LanguageItem(
                languageCode = label.code,
                languageShortName = label.code.uppercase(Locale.ROOT),
                languageFullName = Locale(label.code).getDisplayLanguage(Locale.ENGLISH),
                countryFlag = label.flagRes,
                countryFlagName = label.key,
                soundSupported = if (label.speakCode.isNullOrEmpty()) 0 else 1,
                selected = if (label.code == selectedCode) 1 else 0,
            )
        }
    }

    // The list as V3's screens read it from an instance
    /** Every language, the one of selectedCode marked selected. */
    fun getLanguages(selectedCode: String): List<LanguageItem> = Companion.getLanguages(selectedCode)

    /** The language of this code, or null when the list has none. */
    fun findLanguage(code: String): LanguageItem? = Companion.getLanguages(code).firstOrNull { it.languageCode == code }

    /** The language of this code (English when the list has none). */
    fun getLanguage(code: String): LanguageItem = findLanguage(code) ?: findLanguage("en")!!

    /** findLanguage under the conversation screens' name: null for no code or one the list has not. */
    fun getLanguageItem(code: String?): LanguageItem? = code?.let { findLanguage(it) }
}
