/*
 * Writes a changed entry back through the repository's updateDictionary, taking a dictionary item
 * or a text-translation item depending on the view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

suspend fun updateDictionary(viewModel : ViewModelDbDictionary, itemDbDictionary: ItemDbDictionary) {
    viewModel.useCase.repository.updateDictionary(dictionary = itemDbDictionary)
}

suspend fun ViewModelDbTextTranslation.updateDictionary(translation: ItemDbTextTranslation) {
    // The translation item is passed as is, without a named argument.
    favouriteUseCase.repository.updateDictionary(translation)
}
