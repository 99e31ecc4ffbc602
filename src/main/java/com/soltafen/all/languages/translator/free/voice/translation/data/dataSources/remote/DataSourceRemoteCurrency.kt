/*
 * Wraps the currency API in two ways: a flow that emits a single state, either a built conversion
 * or an error toast, and a suspend call that returns a plain converted amount.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.util.Log
import api.CurrencyApi
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import state.ErrorToastState

class DataSourceRemoteCurrency(private val currencyApi: CurrencyApi) {
    fun getCurrencyConverter(
        amount: Double,
        fromCurrency: String,
        toCurrency: String): Flow<Any> = callbackFlow {
        try {
            val response = currencyApi.fetchRates(fromCurrency)
            val responseState = buildConversion(response, amount, fromCurrency, toCurrency)
            trySend(responseState)
        }
        catch (e: Exception)
        {
            Log.e("TAG_MyTag", "DataSourceRemoteCurrency: getCurrencyConverter: Exception: ", e)
            trySend(ErrorToastState(R.string.toast_something_went_wrong))
        }
        // Keeps the flow open after its one emission until the collector cancels, so collectors
        // never see it complete.
        awaitClose { }
    }

    /** The amount in toCurrency at the server's current rate. */
    suspend fun convertCurrency(amount: Double, fromCurrency: String, toCurrency: String): Double {
        // When both currencies are the same, the network call is skipped and the amount is
        // returned unchanged.
        if (fromCurrency == toCurrency) return amount
        // A null rates map and a missing target key both reach the throw below.
        val rate = currencyApi.fetchRates(fromCurrency).rates?.get(toCurrency)
            ?: throw IllegalStateException("No rate from $fromCurrency to $toCurrency")
        // For example, 10.0 at a rate of 0.92 gives 9.2.
        return amount * rate
    }
}
