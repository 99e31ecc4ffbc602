/*
 * Sets the checked state of one checklist item by id; unlike add and delete, nothing is written to
 * resultLiveData afterward.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChecklistUseCaseUpdateChecked

internal suspend fun ViewModelAddChecklist.updateItem(itemId: Int, isChecked: Boolean) {
        ChecklistUseCaseUpdateChecked(checklistUseCase, itemId, isChecked)()
    }
