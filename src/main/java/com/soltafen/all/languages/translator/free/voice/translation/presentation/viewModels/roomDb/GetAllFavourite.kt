/*
 * Collects favourites from the repository and pushes every emitted list into view-model state,
 * suspending until the flow ends.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import kotlinx.coroutines.flow.update

suspend fun getAllFavourite(viewModel : ViewModelDbDictionary, dictionaryType : Int) {
    viewModel.useCase.repository.getAllFavourites(dictionaryType = dictionaryType).collect {
        // Each emission posts a new DTO carrying only the favourite list, so its other fields take
        // their defaults.
        viewModel._viewModelDbDictionaryDto.postValue(ViewModelDbDictionaryDto(favouriteList = it))
    }
}

suspend fun ViewModelDbTextTranslation.getAllFavourite() {
    favouriteUseCase.repository.getAllFavourite().collect {
        // The current list is ignored: each emission replaces it, and null becomes an empty list.
        favourites.update { currentList ->
            it ?: mutableListOf<ItemDbTextTranslation>()
        }
    }
}
