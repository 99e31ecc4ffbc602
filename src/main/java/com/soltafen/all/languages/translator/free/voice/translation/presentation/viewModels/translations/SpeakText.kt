/*
 * Awaits the speak result and posts it on the speak event.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

suspend fun ViewModelSavedTranslation.speakText() {
    speakEvent.post(translationUseCase.speak())
}
