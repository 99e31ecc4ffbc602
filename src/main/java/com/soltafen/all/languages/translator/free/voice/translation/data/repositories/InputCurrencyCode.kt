package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/**
 * Gets the currently selected input currency code, falling back to "Afghan Afghani".
 */
suspend fun RepositoryCurrencyImpl.getInputCurrencyCode(): String {
    // The default applies only when the key is unset, and the elvis operator covers a null return.
    return creditsPreferences.sharedPreferences.getString(
        "input_currency_code",
        "Afghan Afghani"
    ) ?: "Afghan Afghani"
}
