package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbDictionaryImpl

/**
 * A dictionary entry's favourite mark (0/1) for the dictionary screens, by dictionary type (role): read, and
 * toggled (the entry is stored first when it has no row yet).
 */
class DictionaryFavouriteUseCase(val repository: RepositoryDbDictionaryImpl) {

    suspend fun isFavourite(item: ItemDbDictionary, role: Int): Int =
        repository.getFavouriteState(item.nativeWord, role) ?: 0

    suspend fun toggle(item: ItemDbDictionary, role: Int): Int {
        val newState = if (isFavourite(item, role) == 0) 1 else 0
        val stored = if (item.id == 0L) repository.insert(item.also { it.role = role }) ?: item else item
        repository.updateFavoriteStatus(stored.id, newState, role)
        item.favorite = newState
        return newState
    }
}
