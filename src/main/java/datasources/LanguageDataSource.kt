package datasources

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import languages.LanguageProvider

/** The languages of V3's language screens (newPackages' ActivityInAppLanguage, FragmentEntranceLanguage): the program's list. */
class LanguageDataSource {
    /** Each call a fresh list, none selected. */
    fun getLanguages(): List<LanguageItem> = LanguageProvider.getLanguages("")
}
