package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/**
 * Suspends until the repository clears all favourites; needs a coroutine.
 */
suspend fun ViewModelDbTextTranslation.deleteAllFavourite() {
    favouriteUseCase.repository.deleteAllFavourite()
}
