/*
 * Reads the favourite status of the loaded dictionary item for languageId and publishes the
 * matching icon, leaving the icon unchanged when no item is loaded.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import com.soltafen.all.languages.translator.free.voice.translation.R

suspend fun ViewModelSimpleDictionary.fetchFavouriteState() {
    val item = simpleDictionaryUseCase.item ?: return

    val existsFav = favouriteUseCase.isFavourite(item, languageId)
    val favIcon =
        if (existsFav == 0) R.drawable.ic_svg_action_favourite_outline
        else R.drawable.ic_svg_action_favourite_filled

    _favouriteIcon.value = favIcon
}
