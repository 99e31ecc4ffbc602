/*
 * Sends value to the use case's updateCurrency and passes the returned currencies to currencies.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun updateCurrency(viewModel: ViewModelCurrencySelection, value: String) {
	viewModel.currencies.g(viewModel.useCase.updateCurrency(value))
}
