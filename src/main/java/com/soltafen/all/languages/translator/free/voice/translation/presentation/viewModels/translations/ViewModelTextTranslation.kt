/*
 * Turns translation and insight flows from the use cases into LiveData that the text translation
 * screen observes. translateText pushes states into uiState, and the statusUI mediator maps each
 * one to an integer code. On SUCCESS, statusUI publishes useCases.translatedText to translation
 * and, if updateInputText stored an input, starts loadInsights, whose results pass through
 * aiInsightsState into insights. Copy, share and speech go out as single events built from the use
 * cases' current text, so updateInputText must run before the translation succeeds for insights to
 * load.
 */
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

    /**
     * Every setValue here is delivered synchronously to active observers, so statusUI sees each
     * state in a burst, not only the last one.
     */
    val uiState = MutableLiveData<TextTranslationUIState>()

    // Holds true while the user is not premium
    val premiumState = MutableLiveData<Boolean>()

    val shareEvent = SingleLiveEvent<String>()

    val copyEvent = SingleLiveEvent<String>()

    val speechState = SingleLiveEvent<Any?>()

    val aiInsightsState = MutableLiveData<Any?>()

    private fun clearState() {
        // The insights mediator skips null, so this resets aiInsightsState while insights keeps
        // showing its last value.
        aiInsightsState.setValue(null)
    }

    fun clearText() {
        viewModelScope.launch {
            clearState()
            // Blanked so that a later copy or share hands over an empty string.
            useCases.translatedText = ""
            // These four states reach statusUI in order as codes 4, 5, 1 and 18.
            uiState.setValue(TextTranslationUIState.CLEAR_FIELDS)
            uiState.setValue(TextTranslationUIState.CLEAR)
            uiState.setValue(TextTranslationUIState.REQUEST_FOCUS)
            uiState.setValue(TextTranslationUIState.END_ICON)
        }
    }

    fun translateText(inputText: String) {
        viewModelScope.launch {
            // The focus and fields are cleared before the flow starts, so codes 3 and 4 come
            // before any result.
            uiState.setValue(TextTranslationUIState.CLEAR_FOCUS)
            uiState.setValue(TextTranslationUIState.CLEAR_FIELDS)
            // Each emission maps to one state until the flow completes, and each call launches its
            // own collection.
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
            // The stored value is the negation of isPremium, matching the comment on the field.
            premiumState.setValue(!useCases.repository.isPremium())
        }
    }

    /**
     * Loads AI insights for the given text, using the confidence threshold from the gate.
     */
    fun getAIInsights(inputText: String) {
        viewModelScope.launch {
            // The threshold is read again on every call and passed unchanged to the use case.
            val confidenceThreshold = confidenceGate.repository.getConfidenceThreshold()
            // Error and Loading emissions are dropped, so aiInsightsState keeps its previous
            // value.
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

    /**
     * What the text translation screen observes and calls: its numbered view states (statusUI, from uiState), the
     * translation, the AI insights (loading, loaded), the free uses left, the input's watcher.
     */
    var isViewDestroyed = false
    /**
     * Stays null until updateInputText runs, and while it is null a SUCCESS starts no insight
     * load.
     */
    private var inputText: String? = null
    val translation = MutableLiveData<String>()
    val destFromBottonNav = events.EventLiveData<Unit>()
    val chipStatus = MutableLiveData<Int>()
    val insights = androidx.lifecycle.MediatorLiveData<Any?>().apply {
        addSource(aiInsightsState) { if (it != null) value = it }
    }
    val loadStatus = MutableLiveData<Boolean>()
    val rethemeUI = MutableLiveData<Boolean>()
    val isPointsAvailable = MutableLiveData<Boolean>()
    /**
     * Each listed uiState value sets one code, and unlisted values leave the code unchanged. For
     * example, a Loading emission followed by a Success gives 3, 4, 0, 6 and then 8.
     */
    val statusUI = androidx.lifecycle.MediatorLiveData<Int>().apply {
        addSource(uiState) { state ->
            when (state) {
                TextTranslationUIState.CLEAR_FIELDS -> value = 4
                TextTranslationUIState.CLEAR -> value = 5
                TextTranslationUIState.REQUEST_FOCUS -> value = 1
                TextTranslationUIState.END_ICON -> value = 18
                TextTranslationUIState.CLEAR_FOCUS -> value = 3
                TextTranslationUIState.LOADING -> value = 0
                TextTranslationUIState.ERROR -> value = 7
                TextTranslationUIState.SUCCESS -> {
                    // Set before the codes, so an observer reacting to 6 or 8 already reads the
                    // new text.
                    translation.value = useCases.translatedText
                    value = 6
                    value = 8
                    inputText?.let { loadInsights(it) }
                }
                else -> Unit
            }
        }
    }

    /** The end icon follows the input (voice when empty, clear otherwise); the translate button shows for a text. */
    val textWatcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: android.text.Editable?) {
            // Typing "a" gives 18 and then 2, while deleting back to empty gives 18 and then 0.
            // These values are written beside the codes derived from uiState.
            statusUI.value = 18
            statusUI.value = if (s.isNullOrEmpty()) 0 else 2
        }
    }

    fun loadInitialData() {
        fetchPremiumStatus()
        viewModelScope.launch {
            // A null threshold counts as 0, so a threshold of 3 gives true and null gives false.
            isPointsAvailable.value = (confidenceGate.repository.getConfidenceThreshold() ?: 0L) > 0L
        }
    }

    /** No free insights are left: the zero-credit panel shows. */
    fun handleZeroCredit() {
        statusUI.value = 11
    }

    fun updateInputText(input: String?) {
        inputText = input
    }

    /**
     * A null input is translated as an empty string, and the stored inputText is not touched here.
     */
    fun translate(input: String?) = translateText(input ?: "")

    /** The insights of the text translated, while the feature is open (its credits counted). */
    private fun loadInsights(text: String) {
        viewModelScope.launch {
            // With a null threshold the coroutine ends before loadStatus is set.
            val credits = confidenceGate.repository.getConfidenceThreshold() ?: return@launch
            loadStatus.value = true
            var found = false
            aiInsightsUseCase(text, credits).collect { resource ->
                if (resource is Resource.Success) {
                    found = true
                    aiInsightsState.value = resource.data
                }
            }
            // This is reset only when the flow completes without a Success, so after a success
            // loadStatus stays true.
            if (!found) loadStatus.value = false
        }
    }
}
