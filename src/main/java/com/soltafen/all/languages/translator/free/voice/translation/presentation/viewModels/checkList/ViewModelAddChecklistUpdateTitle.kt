package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

internal suspend fun ViewModelAddChecklist.updateItem(itemId: Int, title: String) {
        // The use case's result is not published, so resultLiveData stays unchanged.
        checklistUseCase.updateTitle(itemId, title)
    }
