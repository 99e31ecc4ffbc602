/*
 * Updates the checked flag at index through the use case, without writing anything to liveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.updateItem

internal suspend fun ViewModelEditChecklist.updateItem(index :Int, checked :Boolean) {
    useCase.updateItem(index, checked)
}
