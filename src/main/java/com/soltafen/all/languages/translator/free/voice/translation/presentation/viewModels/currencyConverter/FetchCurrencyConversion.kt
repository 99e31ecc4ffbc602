/*
 * Fetches credits, sets stateLiveData to Idle, then collects the conversion flow for value and
 * those credits into a CurrencyConversionCollector built on the view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

import state.Idle

suspend fun getCurrencyConversion(viewModel: ViewModelCurrencyConverter, value: String) =
	with(viewModel) {
		val credits = countryDetailsHolder.useCase.fetchCredits()
		stateLiveData.g(Idle)
		conversionUseCase.convert(value, credits).collect(
			CurrencyConversionCollector(viewModel)
		)
	}
