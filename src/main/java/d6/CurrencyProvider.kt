package d6

import app.helper.LanguageProvider
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem

/**
 * V2's currencies: the program's currency list (LanguageProvider), each by its name; the name is
 * also what the rate is asked for, as the program's converter does.
 */
class CurrencyProvider {
    /** The currency of that name, or null when the list holds none. */
    fun findCurrency(name: String): CurrencySelectItem? =
        LanguageProvider.getInstance().currencies.firstOrNull { it.name == name }
            ?.let { CurrencySelectItem(it.name, it.name) }
}
