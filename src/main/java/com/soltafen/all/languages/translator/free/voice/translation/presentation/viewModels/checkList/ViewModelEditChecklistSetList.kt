package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

/**
 * liveData gets what the use case returns, not the list passed in.
 */
internal suspend fun ViewModelEditChecklist.setList(list :List<ItemChecklist>) {
    liveData.g(useCase.setList(list))
}
