/*
 * Wraps DictionaryDao and moves every public call onto Dispatchers.IO; the private helpers are
 * called only from insert, which is already on that dispatcher. Rows carry favorite and history
 * values, and insert copies stored values into the incoming row before deleting rows for the same
 * word and role and inserting the new one. Each delete method runs two DAO calls in a fixed order:
 * first change the marker, then run a second deletion for the same role or id.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import dao.DictionaryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryDbDictionaryImpl(private val dictionaryDao: DictionaryDao) {

    // Keeps the stored favourite and history states of the word for the new row.
    suspend fun insert(dbDictionary: ItemDbDictionary): ItemDbDictionary? = withContext(Dispatchers.IO) {
        // A value of 1 is kept as it is, so the lookup runs only otherwise. For example, an
        // incoming favorite of 0 with a stored value of 1 becomes 1, while a null lookup leaves
        // the incoming value unchanged.
        if (dbDictionary.favorite != 1) {
            val favouriteId = dictionaryDao.getFavouriteState(
                dbDictionary.nativeWord,
                dbDictionary.role
            )
            if (favouriteId != null) {
                dbDictionary.favorite = favouriteId
            }
        }
        if (dbDictionary.history != 1) {
            val historyId = getHistoryState(
                nativeWord = dbDictionary.nativeWord,
                role = dbDictionary.role
            )
            if (historyId != null) {
                dbDictionary.history = historyId
            }
        }
        // Both lookups must run before this deletion, because it removes rows for this word and
        // role that they read from.
        deleteNonAssociatedRows(dbDictionary.nativeWord, dbDictionary.role)
        insertRowInDatabase(dbDictionary)
    }

    private suspend fun insertRowInDatabase(dbDictionaries: ItemDbDictionary): ItemDbDictionary? =
        dictionaryDao.insertRow(dbDictionaries)

    suspend fun getFavouriteState(nativeWord: String, role: Int): Int? = withContext(Dispatchers.IO) {
        dictionaryDao.getFavouriteState(nativeWord, role)
    }

    private suspend fun getHistoryState(nativeWord: String, role: Int): Int? =
        dictionaryDao.getHistoryState(nativeWord, role)

    private suspend fun deleteNonAssociatedRows(nativeWord: String, role: Int) =
        dictionaryDao.deleteNonAssociated(nativeWord, role)

    suspend fun update(dbDictionary: ItemDbDictionary) {
        withContext(Dispatchers.IO) {
            dictionaryDao.updateData(dbDictionary)
        }
    }

    suspend fun updateFavoriteStatus(absoluteId: Long, state: Int, type: Int) {
        withContext(Dispatchers.IO) {
            dictionaryDao.updateFavoriteStatus(absoluteId, state, type)
        }
    }

    suspend fun deleteAllHistory(role: Int) {
        withContext(Dispatchers.IO) {
            // The calls run one after another inside the same withContext block, so the second one
            // sees the changes the first one made for this role.
            dictionaryDao.deleteAllHistory(role)
            dictionaryDao.deleteAllNonSelected(role)
        }
    }

    suspend fun deleteAllFavourite(role: Int) {
        withContext(Dispatchers.IO) {
            dictionaryDao.deleteAllFavourite(role)
            dictionaryDao.deleteAllNonSelectedFavourites(role)
        }
    }

    suspend fun deleteHistory(id: Long) {
        withContext(Dispatchers.IO) {
            // This is the same two-step order as in the bulk deletes, but for a single row: the
            // history marker is cleared first, then deleteUnmarkedById runs on that id.
            dictionaryDao.updateHistoryById(id)
            dictionaryDao.deleteUnmarkedById(id)
        }
    }

    suspend fun deleteFavourite(id: Long) {
        withContext(Dispatchers.IO) {
            dictionaryDao.updateFavouriteById(id)
            dictionaryDao.deleteUnmarkedById(id)
        }
    }
}
