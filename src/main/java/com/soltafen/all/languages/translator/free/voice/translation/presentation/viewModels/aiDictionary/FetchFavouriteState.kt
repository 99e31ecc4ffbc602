package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.launch

/**
 * Looks up whether the current dictionary entry at `position` is a favourite and posts the
 * matching icon; it does nothing when no dictionary is loaded.
 */
internal fun ViewModelAIDictionary.fetchFavouriteState() {
    viewModelScope.launch {
        val dictionary = dictionaryUseCase.currentDictionary ?: return@launch
        val state = favouriteUseCase.isFavourite(dictionary, position)
        // Only 0 counts as not favourite; any other returned value shows the filled icon.
        if (state == 0) favouriteIcon.postValue(R.drawable.ic_svg_action_favourite_outline)
        else favouriteIcon.postValue(R.drawable.ic_svg_action_favourite_filled)
    }
}
