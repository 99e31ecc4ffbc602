package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/**
 * Gets the currently selected output currency code.
 */
suspend fun RepositoryCurrencyImpl.getOutputCurrencyCode(): String {
    // This uses the same default as the input side, so both selections start equal.
    return creditsPreferences.sharedPreferences.getString(
        "output_currency_code",
        "Afghan Afghani"
    ) ?: "Afghan Afghani"
}
