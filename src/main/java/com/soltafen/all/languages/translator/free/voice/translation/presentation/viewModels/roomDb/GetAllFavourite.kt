package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun getAllFavourite(viewModel : ViewModelDbDictionary, dictionaryType : Int) {
    // Each emission posts a new Dto holding only favouriteList; other fields take defaults.
    viewModel.useCase.repository.getAllFavourites(dictionaryType = dictionaryType).collect {
        viewModel._viewModelDbDictionaryDto.postValue(ViewModelDbDictionaryDto(favouriteList = it))
    }
}
