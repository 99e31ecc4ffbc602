package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem

/** The country list of V3's country details screen, by DpCountryDetails: purchased tells whether its premium entries are open. */
object CountryDataProvider {
    fun load(purchased: Boolean, callback: (List<CountryInfoItem>) -> Unit) =
        DpCountryDetails.countriesList(callback, ArrayList(), purchased)
}
