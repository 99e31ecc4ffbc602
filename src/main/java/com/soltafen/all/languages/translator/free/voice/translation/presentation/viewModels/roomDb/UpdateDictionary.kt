package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary

/**
 * Hands the whole ItemDbDictionary to the repository in one call.
 */
suspend fun updateDictionary(viewModel : ViewModelDbDictionary, itemDbDictionary: ItemDbDictionary) {
    viewModel.useCase.repository.updateDictionary(dictionary = itemDbDictionary)
}
