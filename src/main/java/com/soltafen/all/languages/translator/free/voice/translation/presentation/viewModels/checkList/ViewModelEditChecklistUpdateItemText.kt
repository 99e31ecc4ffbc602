/*
 * Updates the text at index through the use case; liveData is left unchanged here.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.updateItem

internal suspend fun ViewModelEditChecklist.updateItem(index :Int, text :String) {
    useCase.updateItem(index, text)
}
