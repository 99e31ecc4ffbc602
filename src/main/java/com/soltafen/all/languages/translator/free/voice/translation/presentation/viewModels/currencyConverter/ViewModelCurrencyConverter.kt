package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.currencyConverter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.DecreaseCurrencyConverterCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.GetCurrencyConverterCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCredits
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCurrencyImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getCurrencyConversion
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getInputCurrencyCode
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getOutputCurrencyCode
import events.EventLiveData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import recognition.RecognitionResult
import state.CreditState
import state.ErrorToastState
import state.Loading
import state.NoCredits
import state.RecognitionFailure

/**
 * The currency converter's view model: the feature's credits (credits, creditsLiveData) and the state of a
 * conversion (stateLiveData). Its steps stand beside it (checkCurrencyConverterCredits, getCurrencyConversion).
 */
class ViewModelCurrencyConverter(repository: RepositoryCurrencyImpl, creditsRepository: RepositoryCredits) : ViewModel() {

    /** The feature's credits, as the steps reach them (countryDetailsHolder.useCase). */
    val countryDetailsHolder = CreditsHolder(CurrencyConverterCredits(creditsRepository))
    val conversionUseCase = CurrencyConversionUseCase(repository, creditsRepository)

    val credits = EventLiveData<CreditState>()
    val creditsLiveData = EventLiveData<Int>()
    val stateLiveData = EventLiveData<RecognitionResult>()

    /** The screen's names: a conversion under way, a failure's message, the result, no credits left. */
    val isLoading: LiveData<Boolean> = stateLiveData.map { it == Loading }
    val errorMessage = EventLiveData<Int>()
    val convertedAmount = EventLiveData<String>()
    val isPremiumRequired: LiveData<Boolean> = credits.map { it == NoCredits }

    fun loadRates() {
        viewModelScope.launch { checkCurrencyConverterCredits(this@ViewModelCurrencyConverter) }
    }

    fun convert(value: String) {
        viewModelScope.launch {
            getCurrencyConversion(this@ViewModelCurrencyConverter, value)
            checkCurrencyConverterCredits(this@ViewModelCurrencyConverter)
        }
    }

    class CreditsHolder(val useCase: CurrencyConverterCredits)
}

/** The currency converter's credits: null while the feature is locked. */
class CurrencyConverterCredits(private val credits: RepositoryCredits) {
    suspend fun fetchCredits(): Long? = coroutineScope { GetCurrencyConverterCredit2(credits)(this) as Long? }
}

/**
 * Converts an amount from the chosen input currency to the output currency: Loading, then the amount as text
 * (RecognitionFailure carries the result), NoCredits when no credit is left, or an error toast. Each
 * conversion takes one credit; a null count (no count kept) takes none.
 */
class CurrencyConversionUseCase(private val repository: RepositoryCurrencyImpl, private val credits: RepositoryCredits) {
    fun convert(value: String, creditCount: Long?): Flow<Any> = flow {
        if (creditCount != null && creditCount <= 0L) {
            emit(NoCredits)
            return@flow
        }
        val amount = value.toDoubleOrNull()
        if (amount == null) {
            emit(ErrorToastState(R.string.toast_something_went_wrong))
            return@flow
        }
        emit(Loading)
        val result = try {
            repository.getCurrencyConversion(amount, repository.getInputCurrencyCode(), repository.getOutputCurrencyCode())
        } catch (e: Exception) {
            emit(ErrorToastState(R.string.toast_something_went_wrong))
            return@flow
        }
        if (creditCount != null) coroutineScope { DecreaseCurrencyConverterCredit2(credits)(this) }
        emit(RecognitionFailure(result.toString()))
    }
}

/** Hands a conversion's states to the view model. */
class CurrencyConversionCollector(private val viewModel: ViewModelCurrencyConverter) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is CreditState -> viewModel.credits.g(value)
            is ErrorToastState -> {
                viewModel.stateLiveData.g(value)
                viewModel.errorMessage.g(value.messageResId)
            }
            is RecognitionFailure -> {
                viewModel.stateLiveData.g(value)
                viewModel.convertedAmount.g(value.result as String)
            }
            is RecognitionResult -> viewModel.stateLiveData.g(value)
        }
    }
}
