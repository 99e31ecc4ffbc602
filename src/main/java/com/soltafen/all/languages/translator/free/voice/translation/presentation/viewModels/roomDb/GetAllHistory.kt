package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun getAllHistory(viewModel : ViewModelDbDictionary, dictionaryType : Int) {

    // Suspends until the flow ends; each emission posts a new Dto with only historyList set.
    viewModel.useCase.repository.getAllHistory(dictionaryType = dictionaryType).collect {
        viewModel._viewModelDbDictionaryDto.postValue(
            ViewModelDbDictionaryDto(
                historyList = it
            )
        )
    }
}
