package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.FavouriteUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.deleteAllFavourite as deleteAllFavouriteStep
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.deleteAllHistory as deleteAllHistoryStep

/** The translations' favourites and history lists; its steps stand one per file beside it (getAllHistory, ...). */
class ViewModelDbTextTranslation(val favouriteUseCase: FavouriteUseCase) : ViewModel() {
    val favourites = MutableStateFlow<List<ItemDbTextTranslation>>(emptyList())
    val history = MutableStateFlow<List<ItemDbTextTranslation>>(emptyList())

    /** The lists as the favourites and history screens collect them. */
    val items: StateFlow<List<ItemDbTextTranslation>> get() = favourites
    val historyList: StateFlow<List<ItemDbTextTranslation>> get() = history

    /** Keeps favourites up to date with the database while the view model lives. */
    fun loadFavourites() {
        viewModelScope.launch { getAllFavourite() }
    }

    /** Keeps history up to date with the database while the view model lives. */
    fun loadHistory() {
        viewModelScope.launch { getAllHistory() }
    }

    fun deleteAllFavourite() {
        viewModelScope.launch { deleteAllFavouriteStep() }
    }

    fun deleteAllHistory() {
        viewModelScope.launch { deleteAllHistoryStep() }
    }

    fun deleteById(id: Long) {
        viewModelScope.launch { deleteFavouriteItem(id) }
    }
}
