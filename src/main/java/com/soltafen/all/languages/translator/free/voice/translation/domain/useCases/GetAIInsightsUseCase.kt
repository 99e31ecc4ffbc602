/*
 * Turns a text into a flow of Resource states: the input checks come first, then Loading, then one
 * Success or Error built from the chat server's first answer. Each request has a fixed system
 * instruction, temperature 0.3 and a 500-token limit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.Message
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIResponse
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.AiChatRepository
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import state.ErrorToastState
import state.RecognitionFailure

/**
 * A text's AI insights (ViewModelTextTranslation): its meaning, definition, antonyms, synonyms and examples,
 * asked of the chat server while credits are left (threshold: the count left; null: not counted).
 */
class GetAIInsightsUseCase(private val chat: AiChatRepository) {

    /**
     * The flow is cold: nothing is checked or sent until it is collected, and each collection
     * sends a new request.
     */
    operator fun invoke(text: String, threshold: Long?): Flow<Resource<String>> = flow {
        // A text that is empty or only spaces stops here with a single Error and no Loading.
        if (text.isBlank()) {
            emit(Resource.Error(R.string.toast_please_enter_text_before_searching))
            return@flow
        }
        // Null skips the credit check, and 0 or less stops with the no-credit error. For example,
        // threshold 0 gives an Error, while threshold 3 sends the request. No credit is taken off
        // here.
        if (threshold != null && threshold <= 0) {
            emit(Resource.Error(R.string.toast_no_credit_found))
            return@flow
        }
        // Loading is emitted only after both checks pass, so an input error never shows it.
        emit(Resource.Loading)
        // The text is trimmed, so "  hello " is sent as "hello".
        val request = OpenAIRequest(
            model = "gpt-3.5-turbo",
            messages = listOf(
                Message("system", "For the user's text give, one per line: Meaning, Definition, Antonyms, Synonyms, Examples."),
                Message("user", text.trim()),
            ),
            temperature = 0.3,
            max_completion_tokens = 500,
        )
        // Only the first answer is used, because take(1) ends the collection after it.
        chat.sendChat(request).take(1).collect { answer ->
            val content = ((answer as? RecognitionFailure)?.result as? OpenAIResponse)?.choices?.firstOrNull()?.message?.content
            // Success needs a RecognitionFailure wrapping an OpenAIResponse with content in its
            // first choice. Otherwise an ErrorToastState's message id is used, and any other value
            // falls back to the generic error.
            emit(if (content != null) Resource.Success(content)
            else Resource.Error((answer as? ErrorToastState)?.messageResId ?: R.string.toast_something_went_wrong))
        }
    }
}
