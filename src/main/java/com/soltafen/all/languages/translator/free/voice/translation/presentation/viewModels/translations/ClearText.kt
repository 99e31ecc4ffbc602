/*
 * Empties the held text and translation, then signals observers to clear.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

fun ViewModelSavedTranslation.clearText() {
    translationUseCase.text = ""
    translationUseCase.translation = null
    clearEvent.post(Unit)
}
