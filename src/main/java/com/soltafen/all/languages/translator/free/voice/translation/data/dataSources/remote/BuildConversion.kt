package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import api.CurrencyRates
import com.soltafen.all.languages.translator.free.voice.translation.R
import state.ErrorToastState
import state.RecognitionFailure

/** The converted amount as a result state, or an error state when the rates lack the currency. */
fun buildConversion(response: CurrencyRates, amount: Double, fromCurrency: String, toCurrency: String): Any {
    val rate = if (fromCurrency == toCurrency) 1.0 else response.rates?.get(toCurrency)
    return if (rate == null) ErrorToastState(R.string.toast_something_went_wrong) else RecognitionFailure(amount * rate)
}
