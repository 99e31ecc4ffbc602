package mappers

import app.helper.LanguageProvider
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency

/**
 * The program's currencies (LanguageProvider) as V4's ItemCurrency items; a currency is known by
 * its English name, which is also its request code.
 */
object CurrencyMapper {

    fun getCurrencyList(): List<ItemCurrency> = LanguageProvider.getInstance().currencies.map { label ->
        ItemCurrency(
            requestCode = label.name,
            currencyName = label.name,
            countryFlag = label.iconResId,
            currencySymbol = "",
            selected = 0,
        )
    }

    /** The currency of that code; the first one when the code is unknown. */
    fun toCurrencyItem(code: String): ItemCurrency {
        val currencies = getCurrencyList()
        return currencies.find { it.requestCode == code } ?: currencies.first()
    }
}
