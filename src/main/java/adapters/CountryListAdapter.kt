package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail

/** The countries: name and capital; a click passes the country to onItemClickListener. */
class CountryListAdapter(onItemClickListener: (ItemCountryDetail) -> Unit) : TextListAdapter<ItemCountryDetail>(
    { "${it.countryName} (${it.capital})" },
    { _, item -> onItemClickListener(item) },
)
