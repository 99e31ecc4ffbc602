/*
 * Flips the held translation's favourite state and posts the outline or filled icon matching the
 * new state.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import com.soltafen.all.languages.translator.free.voice.translation.R

suspend fun ViewModelSavedTranslation.toggleFavourite() {
    // With no translation held, the toggle is skipped and nothing is posted.
    val translation = translationUseCase.translation ?: return
    // Zero means the translation is no longer among the favourites
    val favouriteState = favouriteUseCase.toggle(translation)
    favouriteIcon.post(
        if (favouriteState == 0)
            R.drawable.ic_svg_action_favourite_outline
        else R.drawable.ic_svg_action_favourite_filled
    )
}
