package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.content.Context
import android.speech.tts.TextToSpeech
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryTextTranslationImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.translateTextAutoDetect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import state.ErrorToastState
import state.RecognitionFailure

/**
 * A translation screen's text: translated from the detected language into the target one, the
 * translation shown (currentItem) and read aloud by the device's text-to-speech.
 */
class TranslationUseCase(context: Context, val repository: RepositoryTextTranslationImpl) {
    var text: String = ""
    var currentItem: ItemDbTextTranslation? = null
    private val textToSpeech = TextToSpeech(context.applicationContext) { }

    /** The translated text, or the failure; a translation also becomes the text. */
    fun detectAndTranslate(input: String): Flow<Result<String>> = repository.translateTextAutoDetect(input)
        .mapNotNull { state ->
            when (state) {
                is RecognitionFailure -> Result.success(state.result.toString().also { text = it })
                is ErrorToastState -> Result.failure(IllegalStateException("Translation failed"))
                else -> null
            }
        }
        .catch { emit(Result.failure(it)) }

    /** Whether reading the text aloud started. */
    fun speak(): Boolean =
        text.isNotEmpty() && textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translation") == TextToSpeech.SUCCESS

    /** The translated text by the saved screen's name. */
    var translatedText: String
        get() = text
        set(value) { text = value }

    /** The translation shown (its favourite mark is the stored copy's): currentItem by the saved screen's name. */
    var translation: ItemDbTextTranslation?
        get() = currentItem
        set(value) { currentItem = value }

    /** detectAndTranslate as the saved translation screen's states. */
    fun translate(input: String): Flow<uistate.TextTranslationUiState> = detectAndTranslate(input)
        .map { result ->
            result.fold(
                { uistate.TextTranslationUiState.Success(it) },
                { uistate.TextTranslationUiState.Error(it.message) },
            )
        }
}

