/*
 * Each text change runs a search and replaces detailsLive with its results.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails

internal suspend fun ViewModelCountryDetails.onQueryTextChange(text :String) {
    detailsLive.g(useCase.search(query = text))
}
