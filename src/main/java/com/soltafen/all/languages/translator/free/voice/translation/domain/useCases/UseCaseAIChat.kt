/*
 * Turns a user query into a stream of UI states, emitted as a Flow of Any. getChatResponse first
 * checks the input, then the connection, then the credit, and the first check that fails emits one
 * error toast and ends the flow. If all pass, it adds a system prompt and the user message to the
 * shared messages list, emits the history without system prompts, and emits Idle. It then sends
 * the request and relays ChatResponseFlow. Because messages lives beyond one call, every query
 * adds to the history that later requests send.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.Message
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.OpenAIRole
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.AiChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import oh.ChatResponseFlow
import state.ErrorToastState
import state.Idle
import state.RecognitionFailure
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker

class UseCaseAIChat(
    private val repository: AiChatRepository,
    private val networkChecker: NetworkChecker,
    private val messages: ArrayList<Message>
) {

    fun getChatResponse(
        query: String?,
        characterName: String?,
        credit: Long?
    ): Flow<Any> = flow {
        // A null query becomes an empty string, so both null and whitespace-only input fail the
        // empty check below.
        val finalQuery = query?.trim().orEmpty()

        Log.d(
            "TAG_MyTag",
            "UseCaseAILanguageLearningAssistant: getChatResponse: query:$finalQuery, characterName:$characterName"
        )

        if (finalQuery.isEmpty()) {
            emit(ErrorToastState(R.string.toast_please_enter_text_before_searching))
            return@flow
        }

        if (!networkChecker.isConnected()) {
            emit(ErrorToastState(R.string.toast_no_internet_connection))
            return@flow
        }

        // A null credit skips this check, and only zero or a negative balance stops the request:
        // credit 0 shows the toast, while credit 1 goes on.
        if (credit != null && credit <= 0) {
            emit(ErrorToastState(R.string.toast_no_credit_found))
            return@flow
        }

        val lang = repository.fetchLanguageCode()
        val systemPrompt = when {
            characterName.isNullOrEmpty() -> "Reply all chats only in `$lang` language code"

            else -> "Reply all chats only in `$lang` language code and consider yourself as `$characterName` personality"
        }

        val chatMessages = listOf(
            Message("system", systemPrompt),
            Message("user", finalQuery)
        )

        saveMessage(characterName, OpenAIRole.USER, finalQuery, lang)

        // Since messages is kept across calls, a second query sends two system prompts and both
        // user messages.
        messages.addAll(chatMessages)

        val chatMessages2 = messages.toList()
        // The UI gets the history without system prompts, while messages still holds them for the
        // request.
        val filteredList = chatMessages2.filter { it.role != "system" }
        emit(RecognitionFailure(filteredList))

        kotlinx.coroutines.delay(100)

        emit(Idle)

        val request = OpenAIRequest(
            model = "gpt-3.5-turbo",
            messages = messages.toList(),
            temperature = 0.7,
            max_completion_tokens = 500
        )

        val response = repository.sendChat(request)

        // The relayed flow gets this use case, the trimmed query, the character and the language
        // code, and flowOn runs it on Default.
        emitAll(
            ChatResponseFlow(
                response,
                this@UseCaseAIChat,
                characterName,
                finalQuery,
                lang
            )
                .flowOn(Dispatchers.Default)
        )

    }.catch { e ->
        Log.e("TAG_MyTag", "UseCaseAILanguageLearningAssistant: getChatResponse: Exception: ", e)
        // Any exception before catch ends the flow with this one generic toast.
        emit(ErrorToastState(R.string.toast_something_went_wrong))
    }

    private suspend fun saveMessage(
        characterName: String?,
        role: OpenAIRole,
        text: String,
        languageCode: String
    ) {

    }


    suspend fun processSuccessResponse(
        response: Any?,
        currentConversationId: Any?,
        characterName: Any?
    ) {

    }
}
