package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import state.ErrorToastState
import state.Loading
import state.RecognitionFailure

/**
 * The text translation screen's steps (ViewModelTextTranslation): a text translated (UseCaseTextTranslation's
 * states as Resource), the translation kept to copy, share and speak; repository holds the premium state.
 */
class TextTranslatorUseCases(
    private val textTranslation: UseCaseTextTranslation,
    val repository: DataSourceLocalPreferences,
) {
    var translatedText: String = ""

    fun translate(input: String): Flow<Resource<String>> = textTranslation.translateText(input).mapNotNull { state ->
        when (state) {
            is Loading -> Resource.Loading
            is RecognitionFailure -> Resource.Success(state.result.toString().also { translatedText = it })
            is ErrorToastState -> Resource.Error(state.messageResId)
            else -> null
        }
    }

    /** The translation to read aloud; null while there is none. */
    fun getTextToSpeak(): String? = translatedText.ifEmpty { null }
}
