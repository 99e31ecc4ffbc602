package com.bumptech.glide

/**
 * The app's state flags that R8 merged into glide's package: k tells that the premium screen is
 * shown in the first-run flow (its interstitial key is then PREMIUM_FIRST_TIME). Nothing of the
 * tree sets it, so it stays false.
 */
object e_2 {
    @JvmField
    var k: Boolean = false

    /** The second of the country list's four parts, which R8 merged here (see DpCountryDetails). */
    @JvmStatic
    fun f(isPurchased: Boolean) = com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart(1, isPurchased)
}
