/*
 * Filters currencies by the query text and passes the filtered result to currencies.g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

suspend fun onQueryTextChange(viewModel: ViewModelCurrencySelection, newText: String) {
	viewModel.currencies.g(viewModel.useCase.filterCurrencies(newText))
}
