package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository

import androidx.lifecycle.LiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslatorDao

/**
 * V3's saved translations. A translation taken out of the history or the favourites is deleted
 * once it is in neither.
 */
class TranslatorRepository(val dao: TranslatorDao) {

    val historyList: LiveData<List<TranslationItem>> by lazy { dao.getHistory() }
    val favoriteList: LiveData<List<TranslationItem>> by lazy { dao.getFavorites() }

    suspend fun insertTranslation(item: TranslationItem) = dao.insert(item)

    suspend fun updateTranslation(item: TranslationItem) = dao.update(item)

    /** Marks (1) or unmarks (0) as favourite the saved translation whose result is item. */
    suspend fun updateFavoriteItem(item: String, index: Int) = dao.updateFavorite(item, index)

    suspend fun deleteHistoryTranslation(id: Long) {
        dao.removeFromHistory(id)
        dao.deleteUnmarked()
    }

    suspend fun deleteFavoriteTranslation(id: Long) {
        dao.removeFromFavorites(id)
        dao.deleteUnmarked()
    }

    suspend fun deleteAllHistoryTranslation() {
        dao.clearHistory()
        dao.deleteUnmarked()
    }

    suspend fun deleteAllFavoriteTranslation() {
        dao.clearFavorites()
        dao.deleteUnmarked()
    }
}
