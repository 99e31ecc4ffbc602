package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.launch

/**
 * Flips the favourite status of the current dictionary at `position` and shows the icon for the
 * new state, using the same 0-means-outline mapping as `fetchFavouriteState`.
 */
internal fun ViewModelAIDictionary.toggleFavourite() {
    viewModelScope.launch {
        // Without a loaded dictionary there is nothing to toggle, so the icon is left unchanged.
        val dictionary = dictionaryUseCase.currentDictionary ?: return@launch
        val state = favouriteUseCase.toggle(dictionary, position)
        if (state == 0)
            favouriteIcon.postValue(R.drawable.ic_svg_action_favourite_outline)
        else
            favouriteIcon.postValue(R.drawable.ic_svg_action_favourite_filled)
    }
}
