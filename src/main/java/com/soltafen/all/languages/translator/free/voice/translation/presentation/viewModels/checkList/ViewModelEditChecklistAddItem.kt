package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

/**
 * The use case's result goes to liveData only after the call returns; if it throws, liveData gets
 * nothing.
 */
internal suspend fun ViewModelEditChecklist.addItem() {
    liveData.g(useCase.addItem())
}
