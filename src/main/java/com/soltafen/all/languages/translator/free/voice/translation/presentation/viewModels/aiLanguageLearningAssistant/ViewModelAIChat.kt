package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChatUseCase
import credits.ConfidenceGate
import creditstates.RepositoryCredits
import creditstates.UseCaseCameraTranslate
import creditstates.UseCaseCommonTranslation
import creditstates.UseCaseCountryDetails
import events.EventLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ViewModelAIChat @Inject constructor(
    private val chatUseCase: ChatUseCase,
) : ViewModel() {

    private val confidenceGate = ConfidenceGate()

    val creditCount = EventLiveData<Int>()
    val creditState = EventLiveData<UseCaseCountryDetails>()
    val speakTextEvent = EventLiveData<Pair<String, String>>()

    fun checkAIChatCredit() {
        viewModelScope.launch {
            val credits = confidenceGate.repository.getCredits()
            // A positive count gives RepositoryCredits, zero or below gives
            // UseCaseCommonTranslation, and a null read gives UseCaseCameraTranslate without
            // updating creditCount.
            credits?.let { remainingCredits ->
                creditCount.setEvent(remainingCredits.toInt())
                val ans = when {
                    remainingCredits > 0 -> RepositoryCredits
                    else -> UseCaseCommonTranslation
                }
                creditState.setEvent(ans)
            } ?: creditState.setEvent(UseCaseCameraTranslate)
        }
    }


    /**
     * Only SealResult emissions are spoken; an EventBusResult emission produces no speakTextEvent.
     */
    class FetchChatResponseCollector(
        private val viewModel: ViewModelAIChat,
        private val request: String,
    ) : FlowCollector<DataManager<String, String>> {
        override suspend fun emit(value: DataManager<String, String>) {
            when (value) {
                is SealResult -> {
                    viewModel.speakText(text = value.data)
                }

                is EventBusResult<*, *> -> {
                    // nothing to speak on failure
                }
            }
        }
    }

    fun fetchChatResponse(request: String, systemInstruction: String) {
        viewModelScope.launch {
            // The remaining credit count, which may be null, is passed as the token limit for the
            // reply.
            val maxTokens = confidenceGate.repository.getCredits()
            chatUseCase(request, systemInstruction, maxTokens).collect(FetchChatResponseCollector(viewModel = this@ViewModelAIChat, request))
        }
    }

    /**
     * Runs in its own coroutine so the collector does not wait for the STT code lookup; the text
     * is paired with the code read at that moment.
     */
    private fun speakText(text: String) {
        viewModelScope.launch {
            val selectedSttCode = chatUseCase.repository.getSelectedSttCode()
            speakTextEvent.setEvent(text to selectedSttCode)
        }
    }

}
