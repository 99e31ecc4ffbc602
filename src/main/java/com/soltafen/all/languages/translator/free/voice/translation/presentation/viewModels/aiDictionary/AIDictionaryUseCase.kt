package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.Message
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIRequest
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.remote.openAI.OpenAIResponse
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.AiChatRepository
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.GetAIDictionaryCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCredits
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbDictionaryImpl
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import recognition.RecognitionResult
import state.ErrorToastState
import state.Loading
import state.RecognitionFailure

/**
 * The AI dictionary's look-ups (ViewModelAIDictionary): a word's entry asked of the chat server as HTML, in the
 * selected language, while credits are left (null: not counted); or an entry opened again.
 * currentDictionary is the entry shown; a new one is stored in the history (role: the AI dictionary's type).
 */
class AIDictionaryUseCase(
    private val chat: AiChatRepository,
    val repository: RepositoryDbDictionaryImpl,
) {
    var currentDictionary: ItemDbDictionary? = null
    var language: ItemLanguage? = null
    var role: Int = AI_DICTIONARY_ROLE

    fun fetch(word: String, credit: Long?): Flow<RecognitionResult> = flow {
        val query = word.trim()
        if (query.isEmpty()) {
            emit(ErrorToastState(R.string.toast_please_enter_text_before_searching))
            return@flow
        }
        if (credit != null && credit <= 0) {
            emit(ErrorToastState(R.string.toast_no_credit_found))
            return@flow
        }
        emit(Loading)
        val languageName = language?.languageFullName ?: "English"
        val request = OpenAIRequest(
            model = "gpt-3.5-turbo",
            messages = listOf(
                Message("system", "You are a dictionary. Answer in $languageName with an HTML body only: the word, " +
                    "its part of speech, meanings, synonyms, antonyms and examples."),
                Message("user", query),
            ),
            temperature = 0.3,
            max_completion_tokens = 500,
        )
        chat.sendChat(request).take(1).collect { answer ->
            val content = ((answer as? RecognitionFailure)?.result as? OpenAIResponse)?.choices?.firstOrNull()?.message?.content
            if (content == null) {
                emit(answer as? ErrorToastState ?: ErrorToastState(R.string.toast_something_went_wrong))
                return@collect
            }
            val item = ItemDbDictionary(
                nativeWord = query,
                dictionaryText = android.text.Html.fromHtml(content, 0).toString().trim(),
                dictionaryWebText = content,
                role = role,
                languageItem = language ?: ItemLanguage("en", "en", "English", 0, "", 1, 1),
            )
            currentDictionary = repository.insert(item) ?: item
            emit(RecognitionFailure(currentDictionary))
        }
    }

    /** An entry opened again from the history or favourites. */
    fun load(dictionary: ItemDbDictionary): Flow<RecognitionResult> {
        currentDictionary = dictionary
        return flowOf(RecognitionFailure(dictionary))
    }

    companion object {
        /** The dictionary type of the AI dictionary's entries (the simple dictionary's is 1). */
        const val AI_DICTIONARY_ROLE = 2
    }
}

/** The AI dictionary's credits: repository.fetchCredit() is the count left, null while the feature is locked. */
class AIDictionaryCreditUseCase(credits: RepositoryCredits) {
    val repository = Credits(credits)

    class Credits(private val credits: RepositoryCredits) {
        suspend fun fetchCredit(): Long? = coroutineScope { GetAIDictionaryCredit2(credits).invoke(this) as Long? }
    }
}
