/*
 * Flips the loaded item's favourite status for languageId, then shows the outline icon when toggle
 * returns 0 and the filled one otherwise; with no item loaded, nothing changes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import com.soltafen.all.languages.translator.free.voice.translation.R

suspend fun ViewModelSimpleDictionary.toggleFavourite() {
    val item = simpleDictionaryUseCase.item ?: return

    val existsFav = favouriteUseCase.toggle(item, languageId)
    val favIcon =
        if (existsFav == 0) R.drawable.ic_svg_action_favourite_outline
        else R.drawable.ic_svg_action_favourite_filled

    _favouriteIcon.value = favIcon
}
