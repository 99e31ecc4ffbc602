/*
 * Collects history from the repository and pushes every emitted list into view-model state,
 * suspending until the flow ends.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import kotlinx.coroutines.flow.update

suspend fun getAllHistory(viewModel : ViewModelDbDictionary, dictionaryType : Int) {

    viewModel.useCase.repository.getAllHistory(dictionaryType = dictionaryType).collect {
        // Each emission posts a new DTO carrying only the history list, so its other fields take
        // their defaults.
        viewModel._viewModelDbDictionaryDto.postValue(
            ViewModelDbDictionaryDto(
                historyList = it
            )
        )
    }
}

suspend fun ViewModelDbTextTranslation.getAllHistory() {
    favouriteUseCase.repository.getAllHistory().collect {
        // The current list is ignored: each emission replaces it, and null becomes an empty list.
        history.update { currentList ->
            it ?: mutableListOf<ItemDbTextTranslation>()
        }
    }
}
