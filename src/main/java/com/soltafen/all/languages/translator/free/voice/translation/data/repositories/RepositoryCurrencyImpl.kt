package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote.DataSourceRemoteCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import mappers.CurrencyMapper

/** V4's currency item is the entity ItemCurrency. */
typealias CurrencyItem = ItemCurrency

/** The currency converter's data: the chosen currencies (settings), the list and the rates. */
class RepositoryCurrencyImpl(
    val creditsPreferences: DataSourceLocalPreferences,
    val remoteDataSource: DataSourceRemoteCurrency,
    val currencyMapper: CurrencyMapper = CurrencyMapper,
) {
    suspend fun setInputCurrencyCode(value: String) = updateInputCurrencyCode(value)

    suspend fun setOutputCurrencyCode(value: String) = updateOutputCurrencyCode(value)
}
