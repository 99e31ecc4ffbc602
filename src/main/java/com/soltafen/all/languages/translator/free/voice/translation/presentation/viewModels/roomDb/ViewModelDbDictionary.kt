package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbDictionary

/** The dictionary's favourites and history lists; its steps stand one per file beside it (getAllFavourite, ...). */
class ViewModelDbDictionary(val useCase: UseCaseDbDictionary) : ViewModel() {
    val _viewModelDbDictionaryDto = MutableLiveData<ViewModelDbDictionaryDto>()
    val viewModelDbDictionaryDto: LiveData<ViewModelDbDictionaryDto> get() = _viewModelDbDictionaryDto
}

/** One list the dictionary screens show: the favourites or the history. */
data class ViewModelDbDictionaryDto(
    val favouriteList: List<ItemDbDictionary> = emptyList(),
    val historyList: List<ItemDbDictionary> = emptyList(),
)
