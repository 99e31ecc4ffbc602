/*
 * Posts Loading first, then relays each state the translation flow emits until the flow completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import uistate.TextTranslationUiState

suspend fun ViewModelSavedTranslation.translateText(text: String) {
    uiState.post(TextTranslationUiState.Loading)
    translationUseCase.translate(text)
        .collect { state ->
            uiState.post(state)
        }
}
