/*
 * Applies the currency at position through the use case and passes the resulting action to
 * applyResult.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun applyCurrency(viewModel: ViewModelCurrencySelection, position: Int) {
	val action = viewModel.useCase.applyCurrency(position)
	viewModel.applyResult.g(action)
}
