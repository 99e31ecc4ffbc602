/*
 * Fetches the credit count and passes a credit state to credits.g; a null count leaves
 * creditsLiveData untouched and gives CreditsUnknown.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

import state.CreditsUnknown
import state.HasCredits
import state.NoCredits

suspend fun checkCurrencyConverterCredits(viewModel: ViewModelCurrencyConverter) = with(viewModel) {
	credits.g(countryDetailsHolder.useCase.fetchCredits()?.let {
		creditsLiveData.g(it.toInt())
		when {
			// A count of 0 or below gives NoCredits, and 5 gives HasCredits.
			it <= 0L -> NoCredits
			else -> HasCredits
		}
	} ?: CreditsUnknown)
}
