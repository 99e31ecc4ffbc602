/*
 * Exposes the country detail list by calling getCountryDetails on the IO dispatcher and returning
 * its result unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import countrydata.getCountryDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryCountryDetailsImpl.getCountryDetailList() = withContext(Dispatchers.IO) {
    getCountryDetails()
}
