package mappers

import app.helper.LanguageProvider
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import java.util.Locale

/** The program's languages (LanguageProvider) as V4's ItemLanguage items, each call a fresh list. */
object LanguageMapper {

    fun getLanguages(): List<ItemLanguage> = LanguageProvider.getInstance().languages.map { label ->
        ItemLanguage(
            languageCode = label.code,
            languageShortName = label.code.uppercase(Locale.ROOT),
            languageFullName = Locale(label.code).getDisplayLanguage(Locale.ENGLISH),
            countryFlag = label.flagRes,
            countryFlagName = label.key,
            soundSupported = if (label.speakCode.isNullOrEmpty()) 0 else 1,
            selected = 0,
        )
    }

    fun languages(): List<ItemLanguage> = getLanguages()

    /** The language of that code; English when the code is unknown or null. */
    fun fromCode(code: String?): ItemLanguage {
        val languages = getLanguages()
        return languages.find { it.languageCode == code } ?: languages.first { it.languageCode == "en" }
    }

    fun map(code: String?): ItemLanguage = fromCode(code)
}
