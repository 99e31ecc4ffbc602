/*
 * Removes one favourite by id, using a dictionaryId for dictionary entries and an itemId for text
 * translations, each through its view model's repository.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun deleteFavouriteItem(viewModel : ViewModelDbDictionary, dictionaryId : Long) {
    viewModel.useCase.repository.deleteFavouriteItem(dictionaryId = dictionaryId)
}

suspend fun ViewModelDbTextTranslation.deleteFavouriteItem(itemId: Long) {
    favouriteUseCase.repository.deleteFavouriteItem(itemId)
}
