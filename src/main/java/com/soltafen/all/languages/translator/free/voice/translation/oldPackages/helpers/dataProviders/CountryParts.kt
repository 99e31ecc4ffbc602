package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem
import java.util.Locale

/** The codes of the countries DpCountryDetails lists itself; the four list parts hold the others. */
private val LISTED_CODES = ("AF AX AL DZ AS AD AO AI AQ AG BY BE BZ BJ BM BT BO BQ BA BW BV BR IO UM VG VI BN BG BF " +
    "BI KH CM CA CV KY CF TD CL CN CX CC CO KM CG CD CK CR HR CU CW").split(" ").toSet()

/**
 * Part [part] (0 to 3) of the countries the device knows that DpCountryDetails does not list itself, by English
 * name; their details are not in the tree ("---", placeholder flag). They are premium entries, purchased as given.
 */
fun countryPart(part: Int, isPurchased: Boolean): List<CountryInfoItem> {
    val rest = Locale.getISOCountries().filter { it !in LISTED_CODES }
        .map { Locale("", it) }.sortedBy { it.getDisplayCountry(Locale.ENGLISH) }
    val size = (rest.size + 3) / 4
    return rest.drop(part * size).take(size).map {
        CountryInfoItem(it.getDisplayCountry(Locale.ENGLISH), "---", "---", "---", "---", "---", R.drawable.flag_placeholder,
            "---", it.country, "---", "---", "---", 0, "---", true, isPurchased)
    }
}
