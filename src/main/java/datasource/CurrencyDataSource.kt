package datasource

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem
import org.json.JSONObject

/**
 * The currencies of V3's currency picker: the program's currency list (app.helper's), each named and
 * requested by its label (e.g. "Afghan Afghani", the picker's default).
 */
class CurrencyDataSource {
    /** The currencies as currency.CurrencyDataSource reads them: a JSON object of code to name. */
    val currencyData: String
        get() {
            val json = JSONObject()
            app.helper.LanguageProvider.getInstance().currencies.forEach { json.put(it.name, it.name) }
            return json.toString()
        }

    /** The currencies in the program's order; the selected one is among them. */
    fun getCurrencyList(selected: String): ArrayList<CurrencySelectItem> =
        ArrayList(app.helper.LanguageProvider.getInstance().currencies.map { CurrencySelectItem(it.name, it.name) })
}
