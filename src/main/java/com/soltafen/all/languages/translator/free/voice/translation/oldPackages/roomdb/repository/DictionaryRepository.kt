package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository

import androidx.lifecycle.LiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.DictionaryDao

/**
 * V3's looked-up words, per dictionary (mode: the role they were saved under). A word taken out
 * of the history or the favourites is deleted once it is in neither.
 */
class DictionaryRepository(val dao: DictionaryDao) {

    fun getHistory(mode: Int): LiveData<List<DictionaryItem>> = dao.getHistory(mode)

    fun getFavorites(mode: Int): LiveData<List<DictionaryItem>> = dao.getFavorites(mode)

    suspend fun insert(item: DictionaryItem) = dao.insert(item)

    suspend fun update(item: DictionaryItem) = dao.update(item)

    /** Sets the favourite flag (rate, 1/0) of the word title in dictionary mode. */
    suspend fun updateFavorite(rate: Int, mode: Int, title: String) = dao.updateFavorite(rate, mode, title)

    suspend fun deleteHistory(id: Long) {
        dao.removeFromHistory(id)
        dao.deleteUnmarked()
    }

    suspend fun deleteFavorite(id: Long) {
        dao.removeFromFavorites(id)
        dao.deleteUnmarked()
    }

    suspend fun deleteAllHistory(mode: Int) {
        dao.clearHistory(mode)
        dao.deleteUnmarked()
    }

    suspend fun deleteAllFavorites(mode: Int) {
        dao.clearFavorites(mode)
        dao.deleteUnmarked()
    }
}
