/*
 * This updateItem overload changes an item's title by id through ChecklistUseCaseUpdateItem, and
 * nothing is written to resultLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChecklistUseCaseUpdateItem

internal suspend fun ViewModelAddChecklist.updateItem(itemId: Int, title: String) {
        ChecklistUseCaseUpdateItem(checklistUseCase, itemId, title)()
    }
