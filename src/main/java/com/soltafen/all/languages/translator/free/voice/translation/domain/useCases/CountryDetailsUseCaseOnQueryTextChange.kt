/*
 * Filters a copy of the shared countryDetailList, which CountryDetailsUseCaseGetCountryDetailList
 * fills, against the search query.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail

class CountryDetailsUseCaseOnQueryTextChange(
    private val query: String?,
    private val useCase: CountryDetailsUseCase,
) {
    suspend operator fun invoke(): List<ItemCountryDetail> {
        return useCase.countryDetailList.toList().let { copiedList ->

            if (query.isNullOrBlank())
                // A null, empty or whitespace-only query returns the whole list unfiltered.
                return@let useCase.countryDetailList.toList()

            val queryLowerCase = query.lowercase()

            // Keeps entries whose countryName or capital contains the query, ignoring case: "PAR"
            // matches an entry with the capital "Paris".
            copiedList.filter {
                it.countryName.contains(queryLowerCase, true)
                        ||
                        it.capital.contains(queryLowerCase, true)
            }
        }
    }
}
