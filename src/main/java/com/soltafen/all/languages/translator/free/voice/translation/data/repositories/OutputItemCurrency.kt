package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/**
 * Gets the currently selected output currency as a CurrencyItem.
 */
suspend fun RepositoryCurrencyImpl.getOutputItemCurrency(): CurrencyItem {
    // An unset key resolves to the default code before it is mapped.
    return currencyMapper.toCurrencyItem(getOutputCurrencyCode())
}
