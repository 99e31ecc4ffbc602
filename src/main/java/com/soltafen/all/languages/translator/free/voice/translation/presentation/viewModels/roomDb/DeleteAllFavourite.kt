/*
 * Clears favourites through the repository, with dictionary favourites filtered by type and
 * text-translation favourites cleared through the favourite use case.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun deleteAllFavourite(viewModel : ViewModelDbDictionary, dictionaryType : Int) {
    viewModel.useCase.repository.deleteAllFavourite(dictionaryType = dictionaryType)
}

suspend fun ViewModelDbTextTranslation.deleteAllFavourite() {
    favouriteUseCase.repository.deleteAllFavourite()
}
