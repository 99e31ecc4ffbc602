/*
 * Hands the given items to the use case's setList and publishes its return value to liveData for
 * observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.setList

internal suspend fun ViewModelEditChecklist.setList(list :List<ItemDbTodo>) {
    liveData.value = useCase.setList(list)
}
