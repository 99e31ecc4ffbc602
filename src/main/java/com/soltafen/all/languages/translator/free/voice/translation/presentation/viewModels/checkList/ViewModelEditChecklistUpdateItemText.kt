package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

/**
 * Unlike add and delete, liveData gets no value from a text edit.
 */
internal suspend fun ViewModelEditChecklist.updateItem(index :Int, text :String) {
    useCase.updateItemText(index, text)
}
