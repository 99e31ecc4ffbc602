package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.countryDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCredits
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.CountryDetailsUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.CountryDetailsUseCaseGetCountryDetailList
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.CountryDetailsUseCaseOnItemClick
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.CountryDetailsUseCaseOnQueryTextChange
import events.EventLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import state.CreditState
import state.NoCredits

/**
 * The country details screen's view model: the countries (detailsLive), the feature's credits (creditLive,
 * creditEvent) and the list's click events. Its steps stand one per file beside it (checkCountryDetailsCredit,
 * fetchCountryDetails, itemClick, onQueryTextChange).
 */
class ViewModelCountryDetails(val useCase: CountryDetailsUseCase, credits: RepositoryCredits) : ViewModel() {

    /** The feature's credits, as the steps reach them (confidenceGate.repository). */
    val confidenceGate = CreditsGate(CountryDetailCredits(credits))

    val detailsLive = EventLiveData<List<ItemCountryDetail>>()
    val creditLive = EventLiveData<Int>()
    val creditEvent = EventLiveData<CreditState>()
    val clickEvent = EventLiveData<Any>()

    /** The screen's names: the list, the end of the credit check, the premium warning, an empty list. */
    val countriesJsonFileLiveData: LiveData<List<ItemCountryDetail>> get() = detailsLive
    val phrasesNetworkLiveData: LiveData<CreditState> get() = creditEvent
    val premiumWarningLiveData: LiveData<Boolean> = creditEvent.map { it == NoCredits }
    val emptyListLiveData: LiveData<Boolean> = detailsLive.map { it.isEmpty() }

    /** Checks the credits, then loads the countries. */
    fun readCountriesJsonFile() {
        viewModelScope.launch {
            checkCountryDetailsCredit()
            fetchCountryDetails()
        }
    }

    /** The countries whose name or capital hold text (all of them for a blank text). */
    fun filterList(text: String): List<ItemCountryDetail> = runBlocking { useCase.search(query = text) }

    class CreditsGate(val repository: CountryDetailCredits)
}

/** The country details credits: null while the feature is locked. */
class CountryDetailCredits(private val credits: RepositoryCredits) {
    suspend fun getCredits(): Long? = kotlinx.coroutines.coroutineScope {
        com.soltafen.all.languages.translator.free.voice.translation.data.repositories.GetCountryDetailsCredit2(credits)(this) as Long?
    }

    suspend fun hasCredits(): Boolean = (getCredits() ?: 0L) > 0L
}

suspend fun CountryDetailsUseCase.getCountryDetails(credits: Long?): List<ItemCountryDetail> =
    CountryDetailsUseCaseGetCountryDetailList(this, credits)()

suspend fun CountryDetailsUseCase.checkItem(item: ItemCountryDetail): Boolean? = CountryDetailsUseCaseOnItemClick(item)()

suspend fun CountryDetailsUseCase.search(query: String): List<ItemCountryDetail> =
    CountryDetailsUseCaseOnQueryTextChange(query, this)()
