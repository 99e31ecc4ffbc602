package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

/**
 * As with text edits, a checked change passes nothing to liveData.
 */
internal suspend fun ViewModelEditChecklist.updateItem(index :Int, checked :Boolean) {
    useCase.updateItemChecked(index, checked)
}
