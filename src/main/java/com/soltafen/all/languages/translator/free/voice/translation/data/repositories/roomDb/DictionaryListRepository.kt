/*
 * Wraps one DictionaryDao for the dictionary lists. The two reads return the dao's flows directly.
 * Every delete and update goes through a RepositoryDbDictionaryImpl built on the same dao, so both
 * paths reach one store.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import dao.DictionaryDao
import kotlinx.coroutines.flow.Flow

/**
 * The dictionary's favourites and history as V4's dictionary view model lists and clears them, by dictionary
 * type; the steps are RepositoryDbDictionaryImpl's.
 */
class DictionaryListRepository(private val dao: DictionaryDao) {
    /**
     * Created once per instance and shares the dao passed in.
     */
    private val dictionary = RepositoryDbDictionaryImpl(dao)

    /**
     * The dictionary type filters the rows, so entries of other types are not returned.
     */
    fun getAllFavourites(dictionaryType: Int): Flow<List<ItemDbDictionary>> = dao.getAllFavourites(dictionaryType)
    fun getAllHistory(dictionaryType: Int): Flow<List<ItemDbDictionary>> = dao.getAllHistory(dictionaryType)
    suspend fun deleteAllFavourite(dictionaryType: Int) = dictionary.deleteAllFavourite(dictionaryType)
    suspend fun deleteAllHistory(dictionaryType: Int) = dictionary.deleteAllHistory(dictionaryType)
    /**
     * Removes one entry by its id, unlike deleteAllFavourite and deleteAllHistory, which clear a
     * whole dictionary type.
     */
    suspend fun deleteFavouriteItem(dictionaryId: Long) = dictionary.deleteFavourite(dictionaryId)
    suspend fun deleteHistoryItem(dictionaryId: Long) = dictionary.deleteHistory(dictionaryId)
    /**
     * this.dictionary names the field, because the parameter has the same name and shadows it.
     */
    suspend fun updateDictionary(dictionary: ItemDbDictionary) = this.dictionary.update(dictionary)
}
