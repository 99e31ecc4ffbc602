/*
 * Removes one history entry by id; text translations go through the favourite use case, which also
 * owns history.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun deleteHistoryItem(viewModel : ViewModelDbDictionary, dictionaryId : Long) {
    viewModel.useCase.repository.deleteHistoryItem(dictionaryId = dictionaryId)
}

suspend fun ViewModelDbTextTranslation.deleteHistoryItem(itemId: Long) {

    favouriteUseCase.repository.deleteHistoryItem(itemId)
}
