package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

internal suspend fun ViewModelAddChecklist.deleteItem(itemId: Int) {
        // Publishes the use case's result so observers can react to the deletion.
        resultLiveData.value = checklistUseCase.deleteItem(itemId)
    }
