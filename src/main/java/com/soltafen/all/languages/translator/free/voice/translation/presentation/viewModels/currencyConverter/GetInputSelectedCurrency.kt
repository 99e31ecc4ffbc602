/*
 * Fetches the input currency from the use case and passes it to inputCurrency.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun getInputSelectedCurrency(viewModel: ViewModelCurrencySelection) {
	viewModel.inputCurrency.g(viewModel.useCase.fetchInputCurrency())
}
