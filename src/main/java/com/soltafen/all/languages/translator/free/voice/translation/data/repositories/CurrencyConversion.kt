package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/**
 * Converts a given amount from one currency to another.
 */
suspend fun RepositoryCurrencyImpl.getCurrencyConversion(
    amount: Double,
    fromCurrency: String,
    toCurrency: String
): Double {
    // The converted amount is returned exactly as remoteDataSource gives it; nothing is rounded or
    // cached here.
    return remoteDataSource.convertCurrency(amount, fromCurrency, toCurrency)
}
