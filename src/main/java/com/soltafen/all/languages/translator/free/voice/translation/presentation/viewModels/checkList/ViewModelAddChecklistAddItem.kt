/*
 * Adds a checklist item through ChecklistUseCaseAddItem and stores whatever it returns in
 * resultLiveData for observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChecklistUseCaseAddItem

internal suspend fun ViewModelAddChecklist.addItem() {
        resultLiveData.value = ChecklistUseCaseAddItem(checklistUseCase)()
    }
