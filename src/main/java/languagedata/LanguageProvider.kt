package languagedata

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import java.util.Locale

/**
 * V3's language list for its pickers and translators: the program's languages (app.helper's list:
 * code, flag, whether speech is offered), named in the device's language, the given one marked
 * selected.
 */
class LanguageProvider {

    /** Every language, by name; selectedCode's is marked selected (1). */
    fun getLanguages(selectedCode: String): ArrayList<LanguageItem> = Companion.getLanguages(selectedCode)

    /** The language of this code (English when the code is not in the list). */
    fun getLanguage(code: String): LanguageItem = findLanguage(code) ?: item(code, 0, 0)

    /** getLanguage under the conversation screens' name. */
    fun getLanguageItem(code: String): LanguageItem = getLanguage(code)

    /** The language of this code, or null when it is not in the list. */
    fun findLanguage(code: String): LanguageItem? = getLanguages(code).firstOrNull { it.languageCode == code }

    companion object {
        fun getLanguages(selectedCode: String): ArrayList<LanguageItem> {
            val labels = app.helper.LanguageProvider.getInstance().languages
            val list = labels.map { item(it.code, it.flagRes, if (it.speakCode.isNullOrEmpty()) 0 else 1) }
                .distinctBy { it.languageCode }
                .sortedBy { it.languageFullName.lowercase(Locale.getDefault()) }
            list.forEach { it.selected = if (it.languageCode == selectedCode) 1 else 0 }
            return ArrayList(list)
        }

        private fun item(code: String, flag: Int, sound: Int): LanguageItem {
            val locale = Locale.forLanguageTag(code)
            val name = locale.getDisplayName(Locale.getDefault()).ifEmpty { code }
            return LanguageItem(code, code.uppercase(Locale.ROOT), name.replaceFirstChar { it.uppercase() }, flag, "", sound)
        }
    }
}
