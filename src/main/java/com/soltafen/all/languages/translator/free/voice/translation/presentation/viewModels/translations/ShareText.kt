/*
 * Hands the held text to observers through the share event.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

fun ViewModelSavedTranslation.shareText() {
    shareEvent.post(translationUseCase.text)
}
