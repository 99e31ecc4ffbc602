/*
 * Adds an item through the use case and publishes the returned value to liveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.addItem

internal suspend fun ViewModelEditChecklist.addItem() {
    liveData.value = useCase.addItem()
}
