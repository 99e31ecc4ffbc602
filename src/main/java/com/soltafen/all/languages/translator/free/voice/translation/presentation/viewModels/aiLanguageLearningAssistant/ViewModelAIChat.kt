/*
 * A chat view model that sends questions to an AI use case, holds the conversation in LiveData and
 * limits answers by a credit count and premium status. Credits come from the confidence gate's
 * repository. Answers arrive as a flow from chatUseCase, where SealResult carries the text and
 * EventBusResult marks a failure. One path, checkAIChatCredit and fetchChatResponse, turns a
 * response into a speak event paired with the selected speech code. The other path, start, send
 * and reSelectTopic, builds the message list, while the loading flag stops a second send until the
 * first answer or failure arrives.
 */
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
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbAIChat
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

    /**
     * Publishes the remaining credits, then a state: RepositoryCredits above zero,
     * UseCaseCommonTranslation at zero or below, and UseCaseCameraTranslate when the repository
     * returns null; for example 3 credits gives count 3 and RepositoryCredits.
     */
    fun checkAIChatCredit() {
        viewModelScope.launch {
            val credits = confidenceGate.repository.getCredits()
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
     * Routes each successful response to speakText; a failure emits nothing.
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
            // The credit count itself fills the use case's third argument, the slot that send
            // fills with null.
            val maxTokens = confidenceGate.repository.getCredits()
            chatUseCase(request, systemInstruction, maxTokens).collect(FetchChatResponseCollector(viewModel = this@ViewModelAIChat, request))
        }
    }

    /**
     * Reads the selected speech code inside the coroutine, then emits the text paired with that
     * code.
     */
    private fun speakText(text: String) {
        viewModelScope.launch {
            val selectedSttCode = chatUseCase.repository.getSelectedSttCode()
            speakTextEvent.setEvent(text to selectedSttCode)
        }
    }


    /**
     * The chat screen's conversation: the messages (the user's and the answers), its state (0 waiting for a
     * question, 1 no credits left, 5 premium), the list's position to scroll to, a failure's message, the input to
     * clear and whether an answer is awaited.
     */
    val messages = androidx.lifecycle.MutableLiveData<List<ItemDbAIChat>>(emptyList())
    val sendEvent = androidx.lifecycle.MutableLiveData<Int>()
    val scrollEvent = androidx.lifecycle.MutableLiveData<Int>()
    val errorEvent = androidx.lifecycle.MutableLiveData<Int>()
    val clearEvent = androidx.lifecycle.MutableLiveData<Unit>()
    val loading = androidx.lifecycle.MutableLiveData<Boolean>()

    /**
     * Premium is checked first, so a premium user with 0 credits gets 5; null credits fall through
     * to 0.
     */
    fun start() {
        viewModelScope.launch {
            val credits = confidenceGate.repository.getCredits()
            sendEvent.value = when {
                chatUseCase.repository.isPremium() -> 5
                credits != null && credits <= 0 -> 1
                else -> 0
            }
        }
    }

    /** Asks the question (as the tutor when one is named); the answer joins the conversation and takes a credit. */
    fun send(input: String, tutorName: String?) {
        val question = input.trim()
        // Blank input, or an answer still awaited, drops the call, so send never starts a second
        // request while loading is true.
        if (question.isEmpty() || loading.value == true) return
        val languageCode = chatUseCase.repository.getSelectedSttCode()
        val name = tutorName ?: "chatgpt"
        // The question is added before credits are checked, so it stays in the list even when the
        // request is refused.
        messages.value = messages.value.orEmpty() + ItemDbAIChat(0, name, "user", question, languageCode)
        loading.value = true
        viewModelScope.launch {
            val credits = confidenceGate.repository.getCredits()
            // Premium users go on whatever the count, and a null count is not treated as empty.
            if (credits != null && credits <= 0 && !chatUseCase.repository.isPremium()) {
                loading.value = false
                sendEvent.value = 1
                return@launch
            }
            val instruction = if (tutorName == null) "Reply only in the language of code $languageCode"
            else "Reply only in the language of code $languageCode and answer as $tutorName"
            chatUseCase(question, instruction, null).collect { answer ->
                when (answer) {
                    is SealResult -> {
                        messages.value = messages.value.orEmpty() + ItemDbAIChat(0, name, "assistant", answer.data, languageCode)
                        // A credit is spent only after a successful answer and only for
                        // non-premium users, so a failure costs nothing.
                        if (!chatUseCase.repository.isPremium()) confidenceGate.repository.useCredit()
                        loading.value = false
                        // Scrolls to the last index; in an empty chat the question and its answer
                        // make 2 items, so the position is 1.
                        scrollEvent.value = messages.value.orEmpty().size - 1
                    }
                    is EventBusResult<*, *> -> {
                        loading.value = false
                        errorEvent.value = com.soltafen.all.languages.translator.free.voice.translation.R.string.toast_something_went_wrong
                    }
                }
            }
        }
    }

    /** A new chat: the conversation and the input are cleared. */
    fun reSelectTopic() {
        // The loading flag is left as it is, so an answer still in flight is appended to the new,
        // empty list.
        messages.value = emptyList()
        clearEvent.value = Unit
        sendEvent.value = 0
    }
}
