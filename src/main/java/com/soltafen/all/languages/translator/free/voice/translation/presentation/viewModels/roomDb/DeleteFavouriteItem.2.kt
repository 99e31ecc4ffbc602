package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/**
 * Suspends until the repository deletes the favourite with this id.
 */
suspend fun ViewModelDbTextTranslation.deleteFavouriteItem(itemId: Long) {
    favouriteUseCase.repository.deleteFavouriteItem(itemId)
}
