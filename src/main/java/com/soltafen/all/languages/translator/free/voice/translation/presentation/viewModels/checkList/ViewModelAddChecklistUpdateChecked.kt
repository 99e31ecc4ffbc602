package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

internal suspend fun ViewModelAddChecklist.updateItem(itemId: Int, isChecked: Boolean) {
        // An overload of updateItem, told apart from the title version by its Boolean parameter.
        checklistUseCase.updateChecked(itemId, isChecked)
    }
