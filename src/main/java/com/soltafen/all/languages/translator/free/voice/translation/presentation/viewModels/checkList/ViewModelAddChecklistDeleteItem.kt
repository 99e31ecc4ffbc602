/*
 * Deletes the checklist item with the given id via ChecklistUseCaseDeleteItem and publishes the
 * use case's return value to resultLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChecklistUseCaseDeleteItem

internal suspend fun ViewModelAddChecklist.deleteItem(itemId: Int) {
        resultLiveData.value = ChecklistUseCaseDeleteItem(checklistUseCase, itemId)()
    }
