package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.FavouriteUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/** The translations' favourites and history lists; its steps stand one per file beside it (getAllHistory, ...). */
class ViewModelDbTextTranslation(val favouriteUseCase: FavouriteUseCase) : ViewModel() {
    val favourites = MutableStateFlow<List<ItemDbTextTranslation>>(emptyList())
    val history = MutableStateFlow<List<ItemDbTextTranslation>>(emptyList())
}
