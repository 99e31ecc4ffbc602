package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object CountryRepository {
    // Cleared once a search has delivered its results
    var isSearching = false

    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    suspend fun searchCountry(
        countries: List<CountryInfoItem>?,
        query: String,
        searchList: ArrayList<CountryInfoItem>,
        onResult: (ArrayList<CountryInfoItem>) -> Unit
    ) {
        coroutineScope {
            val deferred = async(Dispatchers.IO + exceptionHandler) {
                // A null list leaves searchList untouched, and onResult still fires.
                countries?.forEach {
                    if (it.countryName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.getDefault()))) {
                        // Matches are appended to the caller's list, which is never cleared here.
                        searchList.add(it)
                    }
                }
            }
            // If filtering throws, await rethrows it, so onResult and the isSearching reset are
            // skipped.
            deferred.await()
            onResult(searchList)
            isSearching = false
        }
    }

    // The country details screen's search (CountryDetailsActivity): started from the main thread, its result
    // delivered there; a new search while one runs is started as well.
    fun search(query: String?, countries: List<CountryInfoItem>?, onResult: (ArrayList<CountryInfoItem>) -> Unit) {
        isSearching = true
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            searchCountry(countries, query ?: "", ArrayList(), onResult)
        }
    }
}
