package countrypartthree

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart

/** The third of the country list's four parts (see DpCountryDetails). */
object CountryPartThree {
    fun countries(isPurchased: Boolean) = countryPart(2, isPurchased)
}
