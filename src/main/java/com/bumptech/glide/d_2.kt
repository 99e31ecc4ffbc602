package com.bumptech.glide

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart

/** The first of the country list's four parts, which R8 merged into glide's package (see DpCountryDetails). */
object d_2 {
    @JvmStatic
    fun j(isPurchased: Boolean) = countryPart(0, isPurchased)
}
