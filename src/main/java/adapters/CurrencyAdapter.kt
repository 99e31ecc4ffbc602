package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency

/** The currencies to choose from: code and name, the selected one marked; a click passes the row's position. */
class CurrencyAdapter(onCurrencyClick: (Int) -> Unit) : TextListAdapter<ItemCurrency>(
    { "${if (it.selected == 1) "✓ " else ""}${it.requestCode}  ${it.currencyName}" },
    { position, _ -> onCurrencyClick(position) },
)
