package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbDictionary

/** The dictionary's favourites and history lists; its steps stand one per file beside it (getAllFavourite, ...). */
class ViewModelDbDictionary(val useCase: UseCaseDbDictionary) : ViewModel() {
    val _viewModelDbDictionaryDto = MutableLiveData<ViewModelDbDictionaryDto>()
    val viewModelDbDictionaryDto: LiveData<ViewModelDbDictionaryDto> get() = _viewModelDbDictionaryDto

    /** The favourites and the history of one dictionary type, as the settings screens collect them. */
    val items = MutableStateFlow<List<ItemDbDictionary>>(emptyList())
    val historyList = MutableStateFlow<List<ItemDbDictionary>>(emptyList())

    /** Keeps items up to date with the favourites of dictionaryType while the view model lives. */
    fun loadDictionary(dictionaryType: Int) {
        viewModelScope.launch { useCase.repository.getAllFavourites(dictionaryType).collect { items.value = it } }
    }

    /** Keeps historyList up to date with the history of dictionaryType while the view model lives. */
    fun loadHistory(dictionaryType: Int) {
        viewModelScope.launch { useCase.repository.getAllHistory(dictionaryType).collect { historyList.value = it } }
    }

    /** Deletes every favourite of dictionaryType. */
    fun deleteDictionaryWithText(dictionaryType: Int) {
        viewModelScope.launch { deleteAllFavourite(this@ViewModelDbDictionary, dictionaryType) }
    }

    fun deleteAllHistory(dictionaryType: Int) {
        viewModelScope.launch { deleteAllHistory(this@ViewModelDbDictionary, dictionaryType) }
    }
}

/** One list the dictionary screens show: the favourites or the history. */
data class ViewModelDbDictionaryDto(
    val favouriteList: List<ItemDbDictionary> = emptyList(),
    val historyList: List<ItemDbDictionary> = emptyList(),
)
