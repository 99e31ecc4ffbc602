/*
 * Loads country details for the current, possibly null, credits and posts them to detailsLive.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails

internal suspend fun ViewModelCountryDetails.fetchCountryDetails() {
    detailsLive.g(
        useCase.getCountryDetails(credits = confidenceGate.repository.getCredits())
    )
}
