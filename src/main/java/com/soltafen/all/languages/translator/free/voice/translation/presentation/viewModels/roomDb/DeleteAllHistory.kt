/*
 * Clears history through the repository; the text-translation variant also reaches history through
 * the favourite use case.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun deleteAllHistory(viewModel : ViewModelDbDictionary, dictionaryType : Int) {
    viewModel.useCase.repository.deleteAllHistory(dictionaryType = dictionaryType)
}

suspend fun ViewModelDbTextTranslation.deleteAllHistory() {
    favouriteUseCase.repository.deleteAllHistory()
}
