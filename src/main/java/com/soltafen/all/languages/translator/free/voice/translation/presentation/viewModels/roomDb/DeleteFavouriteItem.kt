package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/**
 * Removes a single favourite matched by dictionaryId, not by type.
 */
suspend fun deleteFavouriteItem(viewModel : ViewModelDbDictionary, dictionaryId : Long) {
    viewModel.useCase.repository.deleteFavouriteItem(dictionaryId = dictionaryId)
}
