package usecases

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import repositories.LanguageRepositoryImpl

/**
 * Choosing the app's language on V3's language screens: the code picked (selectedLanguage, kept by the
 * repository) and the language the app shows now (currentLanguage: the one applied, else the device's).
 */
class LanguageUseCase(val repository: LanguageRepositoryImpl, val configuration: Configuration?) {

    var selectedLanguage: String?
        get() = repository.selectedLanguageCode
        set(value) {
            repository.selectedLanguageCode = value
        }

    val currentLanguage: String?
        get() = AppCompatDelegate.getApplicationLocales()[0]?.language
            ?: configuration?.locales?.takeIf { !it.isEmpty }?.get(0)?.language

    /** The languages with the picked one (else the current one) selected. */
    fun getLanguages(): List<LanguageItem> {
        val code = selectedLanguage ?: currentLanguage
        return repository.getLanguages().onEach { it.selected = if (it.languageCode == code) 1 else 0 }
    }

    /** Applies the picked language to the whole app when it differs from the current one; true when applied. */
    fun applyLanguage(): Boolean {
        val code = selectedLanguage
        if (code.isNullOrEmpty() || code == currentLanguage) return false
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
        return true
    }
}
