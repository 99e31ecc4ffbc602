/*
 * Hands the held text to observers through the copy event.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

fun ViewModelSavedTranslation.copyText() {
    copyEvent.post(translationUseCase.text)
}
