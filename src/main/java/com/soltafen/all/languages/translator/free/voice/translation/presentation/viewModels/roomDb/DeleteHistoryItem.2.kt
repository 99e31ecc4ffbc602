package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/**
 * Suspends until the repository deletes the history item with this id.
 */
suspend fun ViewModelDbTextTranslation.deleteHistoryItem(itemId: Long) {

    favouriteUseCase.repository.deleteHistoryItem(itemId)
}
