/*
 * Loads currencies from the use case for the given time and passes them to currencies.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun fetchCurrencies(viewModel: ViewModelCurrencySelection, time: Int) {
	viewModel.currencies.g(viewModel.useCase.fetchCurrencies(time))
}
