/*
 * Wraps the text translation database in suspend calls that each switch to Dispatchers.IO, so
 * callers need not leave the main thread themselves. Rows are matched by their native and
 * translated text pair. Insert carries over stored flags, then replaces the old row with the new
 * one. Each delete by id also calls deleteFavoriteHistory with that id. The last members only
 * forward to the others under other names.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation
import database.TextTranslationDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryDbTextTranslationImpl(private val dao: TextTranslationDatabase) {

    suspend fun insert(translation: ItemDbTextTranslation) {
        withContext(Dispatchers.IO) {
            // Keep the stored favourite/history flags of an existing entry before it is replaced
            if (translation.favorite != 1) {
                val value = dao.getFavoriteStatus(translation.nativeText, translation.translatedText)
                value?.let {
                    translation.favorite = value
                }
            }
            if (translation.history != 1) {
                val value = dao.getHistoryStatus(translation.nativeText, translation.translatedText)
                value?.let {
                    translation.history = value
                }
            }
            // Deleting the matching row first keeps a repeated translation from being stored twice
            // through this method.
            dao.deleteByTranslationId(translation.nativeText, translation.translatedText)
            dao.addTextTranslation(translation)
        }
    }

    /**
     * Yields null when the database holds no flag for the pair.
     */
    suspend fun getFavouriteState(nativeText: String, translatedText: String): Int? {
        return withContext(Dispatchers.IO) {
            dao.getFavoriteStatus(nativeText, translatedText)
        }
    }

    suspend fun update(translation: ItemDbTextTranslation) {
        withContext(Dispatchers.IO) {
            dao.updateTextTranslation(translation)
        }
    }

    /**
     * The two calls share the id but run one after another with no transaction here, so a failure
     * in the second leaves the first done.
     */
    suspend fun deleteFavourite(favouriteId: Long) {
        withContext(Dispatchers.IO) {
            dao.deleteFavourite(favouriteId)
            dao.deleteFavoriteHistory(favouriteId)
        }
    }

    suspend fun deleteHistory(historyId: Long) {
        withContext(Dispatchers.IO) {
            dao.deleteHistory(historyId)
            dao.deleteFavoriteHistory(historyId)
        }
    }

    suspend fun updateFavoriteStatus(nativeText: String, translatedText: String, favoriteStatus: Int) {
        withContext(Dispatchers.IO) {
            dao.updateFavoriteStatus(nativeText, translatedText, favoriteStatus)
        }
    }


    /**
     * The bulk deletes run their two calls in sequence too.
     */
    suspend fun deleteAllFavourite() {
        withContext(Dispatchers.IO) {
            dao.deleteAllHistoryFavorite()
            dao.deleteAllFavorite()
        }
    }

    suspend fun deleteAllHistory() {
        withContext(Dispatchers.IO) {
            dao.deleteAllFavoriteHistory()
            dao.deleteAllHistory()
        }
    }

    /** The lists and steps by the names of V4's text translation view model. */
    fun getAllFavourite() = dao.getAllFavourite()
    /**
     * These return the database lists without switching dispatcher.
     */
    fun getAllHistory() = dao.getAllHistory()
    suspend fun deleteFavouriteItem(itemId: Long) = deleteFavourite(itemId)
    suspend fun deleteHistoryItem(itemId: Long) = deleteHistory(itemId)
    suspend fun updateDictionary(translation: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation) = update(translation)
}
