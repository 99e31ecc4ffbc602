/*
 * Fetches the output currency from the use case and passes it to outputCurrency.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun getOutputSelectedCurrency(viewModel: ViewModelCurrencySelection) {
	viewModel.outputCurrency.g(viewModel.useCase.fetchOutputCurrency())
}
