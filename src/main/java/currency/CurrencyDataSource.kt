package currency

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem
import org.json.JSONObject

/** V3's currency list: currencyData is a JSON object of currency code to name, e.g. {"USD": "US Dollar"}. */
object CurrencyDataSource {
    fun getCurrencies(currencyData: String): List<CurrencySelectItem> {
        val json = JSONObject(currencyData)
        return json.keys().asSequence().map { code -> CurrencySelectItem(json.getString(code), code) }.toList()
    }
}
