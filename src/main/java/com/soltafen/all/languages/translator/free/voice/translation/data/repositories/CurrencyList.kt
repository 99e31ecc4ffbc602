package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import mappers.CurrencyMapper

/**
 * Gets a list of available currencies.
 */
suspend fun RepositoryCurrencyImpl.getCurrencyList(): List<CurrencyItem> {
    // This uses the CurrencyMapper object, not the currencyMapper instance that the item lookups
    // use.
    return CurrencyMapper.getCurrencyList()
}
