package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

/**
 * Passes the item to the repository unchanged and suspends until it returns.
 */
suspend fun ViewModelDbTextTranslation.updateDictionary(translation: ItemDbTextTranslation) {
    favouriteUseCase.repository.updateDictionary(translation)
}
