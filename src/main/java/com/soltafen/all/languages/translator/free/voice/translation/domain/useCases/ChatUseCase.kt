/*
 * Builds a two-message chat request, the system instruction followed by the user's text, and sends
 * it through AiChatRepository. The first answer becomes a DataManager: a SealResult with the reply
 * text, or an EventBusResult with the answer's string form. The nested Settings reads the target
 * language code and the premium flag from the preferences passed in.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.Message
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIResponse
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.AiChatRepository
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant.DataManager
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant.EventBusResult
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant.SealResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import state.RecognitionFailure

/**
 * One AI chat request (ViewModelAIChat): the request under the system instruction, its answer at most maxTokens
 * long (500 when not counted); repository holds the language that answers are spoken in.
 */
class ChatUseCase(private val chat: AiChatRepository, preferences: DataSourceLocalPreferences) {
    /**
     * Public, but it holds only a settings reader over the preferences; it is not a data
     * repository.
     */
    val repository = Settings(preferences)

    class Settings(private val preferences: DataSourceLocalPreferences) {
        /** The selected (output) language's code, which speech uses. */
        fun getSelectedSttCode(): String = preferences.targetLanguageCode()

        fun isPremium(): Boolean = preferences.isPremium()
    }

    /**
     * The function is cold until collected, and the single value it emits is either the reply or
     * an error string.
     */
    suspend operator fun invoke(request: String, systemInstruction: String, maxTokens: Long?): Flow<DataManager<String, String>> {
        // maxTokens of null, zero or less gives 500. For example, 200 gives 200 and -1 gives 500.
        // The model and temperature 0.7 are fixed.
        val openAIRequest = OpenAIRequest(
            model = "gpt-3.5-turbo",
            messages = listOf(Message("system", systemInstruction), Message("user", request)),
            temperature = 0.7,
            max_completion_tokens = maxTokens?.toInt()?.takeIf { it > 0 } ?: 500,
        )
        // take(1) ends collection after the first value. Whatever sendChat emits first decides the
        // result, and later values are never read.
        return chat.sendChat(openAIRequest).take(1).map { answer ->
            val content = ((answer as? RecognitionFailure)?.result as? OpenAIResponse)?.choices?.firstOrNull()?.message?.content
            // The reply is read from RecognitionFailure.result cast to OpenAIResponse, taking the
            // first choice's message content. Any miss along that chain (another type, no choices
            // or null content) gives an EventBusResult with answer.toString().
            if (content != null) SealResult(content) else EventBusResult(answer.toString())
        }
    }
}
