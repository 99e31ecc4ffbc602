package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

/**
 * liveData gets nothing if the use case throws for this index.
 */
internal suspend fun ViewModelEditChecklist.deleteItem(index :Int) {
    liveData.g(useCase.deleteItem(index))
}
