package countrypartfour

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart

/** The fourth of the country list's four parts (see DpCountryDetails). */
object CountryPartFour {
    fun countries(isPurchased: Boolean) = countryPart(3, isPurchased)
}
