/*
 * Holds a mutable countryDetailList for the use case. It also adds getCountryDetails, an extension
 * on the repository that returns getCountryDetailList's result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCountryDetailsImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getCountryDetailList

/** The countries shown (countryDetailList); its steps stand in the CountryDetailsUseCase* classes. */
class CountryDetailsUseCase(val repository: RepositoryCountryDetailsImpl) {
    /**
     * Starts empty, and nothing in this file fills it.
     */
    val countryDetailList = ArrayList<ItemCountryDetail>()
}

/**
 * A second name for getCountryDetailList, called on the same receiver.
 */
suspend fun RepositoryCountryDetailsImpl.getCountryDetails(): List<ItemCountryDetail> = getCountryDetailList()
