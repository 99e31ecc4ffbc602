/*
 * Deletes the item at index through the use case and publishes its result to liveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.deleteItem

internal suspend fun ViewModelEditChecklist.deleteItem(index :Int) {
    liveData.value = useCase.deleteItem(index)
}
