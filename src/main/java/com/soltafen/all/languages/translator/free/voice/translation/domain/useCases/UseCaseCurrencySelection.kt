package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCurrencyImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getCurrencyList

/**
 * Choosing a currency: the list (filled once), the code in use (inputCode) and the one picked
 * (selectedCode). Its steps stand in FetchCurrenciesLambda, QueryTextChangeLambda,
 * UpdateCurrenciesLambda and ApplyCurrencyLambda.
 */
class UseCaseCurrencySelection(val repository: RepositoryCurrencyImpl) {
    val currencies = ArrayList<ItemCurrency>()
    var inputCode: String? = null
    var selectedCode: String? = null

    suspend fun fillList() {
        currencies.clear()
        currencies.addAll(repository.getCurrencyList())
    }
}
