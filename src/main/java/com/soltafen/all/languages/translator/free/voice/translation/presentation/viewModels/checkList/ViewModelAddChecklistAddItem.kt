package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

internal suspend fun ViewModelAddChecklist.addItem() {
        // Sets the value directly, so this must run on the main thread.
        resultLiveData.value = checklistUseCase.addItem()
    }
