package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbTextTranslationImpl

/** A translation's favourite mark (1 = favourite) as stored. */
class FavouriteUseCase(val repository: RepositoryDbTextTranslationImpl) {

    suspend fun isFavourite(item: ItemDbTextTranslation): Int =
        repository.getFavouriteState(item.nativeText, item.translatedText) ?: item.favorite

    /** Marks the translation favourite or not, the other way round; returns the new mark. */
    suspend fun toggleFavourite(item: ItemDbTextTranslation): Int {
        item.favorite = if (isFavourite(item) == 1) 0 else 1
        // A new favourite is stored with the translation; an unmarked one only loses its mark.
        if (item.favorite == 1) repository.insert(item) else repository.updateFavoriteStatus(item.nativeText, item.translatedText, 0)
        return item.favorite
    }

    /** toggleFavourite by the saved translation screen's name. */
    suspend fun toggle(item: ItemDbTextTranslation): Int = toggleFavourite(item)
}

