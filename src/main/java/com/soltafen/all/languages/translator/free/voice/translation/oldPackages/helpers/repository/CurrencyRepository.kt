/*
 * Searches the currency list for a query off the main thread and hands the matches back on the
 * main thread. The public searchCurrency sets isSearching and launches a main-thread coroutine
 * that calls the suspend overload. That overload parses the data string into currencies on
 * Dispatchers.IO, collects matches, awaits that work, then calls onResult and clears isSearching.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem

import currency.CurrencyDataSource

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object CurrencyRepository {
    // Cleared once a search has delivered its results
    var isSearching = false

    /**
     * Any exception in a search ends up here and is dropped, so onResult is not called.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    suspend fun searchCurrency(
        list: ArrayList<CurrencySelectItem>,
        currencyData: String,
        query: String,
        searchList: ArrayList<CurrencySelectItem>,
        onResult: (ArrayList<CurrencySelectItem>) -> Unit
    ) {
        coroutineScope {
            val deferred = async(Dispatchers.IO + exceptionHandler) {
                list.addAll(CurrencyDataSource.getCurrencies(currencyData))
                // Match on either the currency name or its code
                list.forEach {
                    // The match ignores case and covers both name and code; for example, the query
                    // "us" finds code "USD" because "usd" contains "us". An empty query matches
                    // every currency.
                    if (it.currencyName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.getDefault())) ||
                        it.requestCode.lowercase(Locale.ROOT).contains(query.lowercase(Locale.getDefault()))
                    ) {
                        searchList.add(it)
                    }
                }
            }
            deferred.await()
            // Runs on the launching dispatcher, which is main for the public overload, only after
            // the IO work has finished.
            onResult(searchList)
            isSearching = false
        }
    }

    /**
     * The currencies (of the picker's list, selected one given) whose name or code holds query, handed to onResult
     * on the main thread.
     */
    fun searchCurrency(query: String, selected: String, onResult: (ArrayList<CurrencySelectItem>) -> Unit) {
        isSearching = true
        val currencyData = datasource.CurrencyDataSource().currencyData
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            searchCurrency(ArrayList(), currencyData, query, ArrayList(), onResult)
        }
    }
}
