/*
 * Looks up whether the held translation is a favourite and posts the matching outline or filled
 * icon.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import com.soltafen.all.languages.translator.free.voice.translation.R

suspend fun ViewModelSavedTranslation.fetchFavouriteState() {
    // Without a translation, nothing is posted and the icon is left as it was.
    val translation = translationUseCase.translation ?: return
    // Zero means the translation is not among the favourites
    val favouriteState = favouriteUseCase.isFavourite(translation)
    favouriteIcon.post(
        if (favouriteState == 0)
            R.drawable.ic_svg_action_favourite_outline
        else R.drawable.ic_svg_action_favourite_filled
    )
}
