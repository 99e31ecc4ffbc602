/*
 * Lets the user pick the converter's input or output currency. loadCurrencies records which side
 * is being chosen in mode and fills currencies; searchCurrency and selectCurrency then work
 * against that list. The mode set by the last loadCurrencies call decides which side
 * selectCurrency stores, so loadCurrencies must run first; until then mode is 1, the input side.
 * The extension functions at the end run the use case's lambdas inside a coroutineScope and cast
 * their untyped results.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getInputItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getOutputItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ApplyCurrencyLambda
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.FetchCurrenciesLambda
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.QueryTextChangeLambda
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UpdateCurrenciesLambda
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseCurrencySelection
import events.EventLiveData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Choosing the converter's input or output currency: the list (currencies), the chosen currencies and the
 * result of applying a choice. Its steps stand one per file beside it (fetchCurrencies, onQueryTextChange,
 * updateCurrency, applyCurrency, getInputSelectedCurrency, getOutputSelectedCurrency).
 */
class ViewModelCurrencySelection(val useCase: UseCaseCurrencySelection) : ViewModel() {
    val currencies = EventLiveData<List<ItemCurrency>>()
    val inputCurrency = EventLiveData<ItemCurrency>()
    val outputCurrency = EventLiveData<ItemCurrency>()
    val applyResult = EventLiveData<Any?>()
    val isLoading = EventLiveData<Boolean>()

    /** 1 while the input currency is chosen, 2 for the output currency (the use case's modes). */
    private var mode = 1

    val currencyList: LiveData<List<ItemCurrency>> get() = currencies

    fun loadCurrencies(isInputCurrency: Boolean) {
        // Kept for selectCurrency, which applies the pick to this same side.
        mode = if (isInputCurrency) 1 else 2
        // Set before the coroutine starts so the loader shows at once; it is cleared only after
        // fetchCurrencies returns.
        isLoading.g(true)
        viewModelScope.launch {
            fetchCurrencies(this@ViewModelCurrencySelection, mode)
            isLoading.g(false)
        }
    }

    fun searchCurrency(text: String) {
        viewModelScope.launch { onQueryTextChange(this@ViewModelCurrencySelection, text) }
    }

    /** Picks the currency at position of the list shown and stores it as the chosen side's currency. */
    fun selectCurrency(position: Int) {
        // If the list is not loaded or the position is out of range, getOrNull gives null and
        // nothing is launched. For example, a list of 3 items with position 5 does nothing.
        val code = currencies.value?.getOrNull(position)?.requestCode ?: return
        viewModelScope.launch {
            // The order matters: the code is stored first, then applied under the current mode.
            // Both chosen currencies are then read again, so either side can show the new pick.
            updateCurrency(this@ViewModelCurrencySelection, code)
            applyCurrency(this@ViewModelCurrencySelection, mode)
            getInputSelectedCurrency(this@ViewModelCurrencySelection)
            getOutputSelectedCurrency(this@ViewModelCurrencySelection)
        }
    }

    fun loadInputCurrency() {
        viewModelScope.launch { getInputSelectedCurrency(this@ViewModelCurrencySelection) }
    }

    fun loadOutputCurrency() {
        viewModelScope.launch { getOutputSelectedCurrency(this@ViewModelCurrencySelection) }
    }
}

/**
 * The cast checks only that the result is a List, not its element type. An element of the wrong
 * type fails later, when it is read as an ItemCurrency.
 */
@Suppress("UNCHECKED_CAST")
suspend fun UseCaseCurrencySelection.fetchCurrencies(mode: Int): List<ItemCurrency> =
    coroutineScope { FetchCurrenciesLambda(mode, this@fetchCurrencies)(this) as List<ItemCurrency> }

@Suppress("UNCHECKED_CAST")
suspend fun UseCaseCurrencySelection.filterCurrencies(text: String): List<ItemCurrency> =
    coroutineScope { QueryTextChangeLambda(text, this@filterCurrencies)(this) as List<ItemCurrency> }

@Suppress("UNCHECKED_CAST")
suspend fun UseCaseCurrencySelection.updateCurrency(code: String): List<ItemCurrency> =
    coroutineScope { UpdateCurrenciesLambda(this@updateCurrency, code)(this) as List<ItemCurrency> }

/**
 * The lambda's result is returned as it is, with no cast, and may be null.
 */
suspend fun UseCaseCurrencySelection.applyCurrency(mode: Int): Any? =
    coroutineScope { ApplyCurrencyLambda(mode, this@applyCurrency)(this) }

/**
 * Reads the stored input currency from the repository directly, without going through a lambda.
 */
suspend fun UseCaseCurrencySelection.fetchInputCurrency(): ItemCurrency = repository.getInputItemCurrency()

suspend fun UseCaseCurrencySelection.fetchOutputCurrency(): ItemCurrency = repository.getOutputItemCurrency()
