package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/**
 * Suspends until the repository clears all history; needs a coroutine.
 */
suspend fun ViewModelDbTextTranslation.deleteAllHistory() {
    favouriteUseCase.repository.deleteAllHistory()
}
