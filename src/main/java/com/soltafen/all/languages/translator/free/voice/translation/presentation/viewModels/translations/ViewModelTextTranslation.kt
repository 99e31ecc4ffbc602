package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.GetAIInsightsUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.TextTranslatorUseCases
import com.soltafen.all.languages.translator.free.voice.translation.presentation.uiStates.TextTranslationUIState
import events.SingleLiveEvent
import insights.ConfidenceGate
import kotlinx.coroutines.launch

class ViewModelTextTranslation(
    private val useCases: TextTranslatorUseCases,
    private val confidenceGate: ConfidenceGate,
    private val aiInsightsUseCase: GetAIInsightsUseCase,
) : ViewModel() {

    val uiState = MutableLiveData<TextTranslationUIState>()

    // Holds true while the user is not premium
    val premiumState = MutableLiveData<Boolean>()

    val shareEvent = SingleLiveEvent<String>()

    val copyEvent = SingleLiveEvent<String>()

    val speechState = SingleLiveEvent<Any?>()

    val aiInsightsState = MutableLiveData<Any?>()

    private fun clearState() {
        aiInsightsState.setValue(null)
    }

    fun clearText() {
        viewModelScope.launch {
            clearState()
            // Reset before the UI states so copy or share after clearing hands out an empty
            // string.
            useCases.translatedText = ""
            uiState.setValue(TextTranslationUIState.CLEAR_FIELDS)
            uiState.setValue(TextTranslationUIState.CLEAR)
            uiState.setValue(TextTranslationUIState.REQUEST_FOCUS)
            uiState.setValue(TextTranslationUIState.END_ICON)
        }
    }

    fun translateText(inputText: String) {
        viewModelScope.launch {
            // Focus and fields are cleared before collecting, so the old result is gone by the
            // time the first Loading state arrives.
            uiState.setValue(TextTranslationUIState.CLEAR_FOCUS)
            uiState.setValue(TextTranslationUIState.CLEAR_FIELDS)
            // Each emission maps to exactly one UI state; collection stops when viewModelScope is
            // cancelled.
            useCases.translate(inputText).collect {
                when (it) {
                    is Resource.Success -> uiState.setValue(TextTranslationUIState.SUCCESS)
                    is Resource.Error -> uiState.setValue(TextTranslationUIState.ERROR)
                    is Resource.Loading -> uiState.setValue(TextTranslationUIState.LOADING)
                }
            }
        }
    }

    fun speakText() {
        viewModelScope.launch {
            speechState.setValue(useCases.getTextToSpeak())
        }
    }

    fun copyText() {
        viewModelScope.launch {
            copyEvent.setValue(useCases.translatedText)
        }
    }

    fun shareText() {
        viewModelScope.launch {
            shareEvent.setValue(useCases.translatedText)
        }
    }

    fun fetchPremiumStatus() {
        viewModelScope.launch {
            premiumState.setValue(!useCases.repository.isPremium())
        }
    }

    /**
     * Loads AI insights for the given text, using the confidence threshold from the gate.
     */
    fun getAIInsights(inputText: String) {
        viewModelScope.launch {
            // The threshold is read on every call, so a changed threshold applies to the next
            // request without rebuilding the ViewModel.
            val confidenceThreshold = confidenceGate.repository.getConfidenceThreshold()
            // Only Success writes aiInsightsState; on Error or Loading the previous insights stay
            // as they were until clearText resets them.
            aiInsightsUseCase.invoke(inputText, confidenceThreshold).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        aiInsightsState.setValue(resource.data)
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }
}
