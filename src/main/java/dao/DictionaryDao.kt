package dao

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary

/* V4's database (data/dataSources/local/roomDb/TranslatorDatabase): the members its repositories call; flags are 0/1. */

/** Dictionary look-ups kept as history and favourites; role tells the dictionary apart. */
interface DictionaryDao {
    suspend fun insertRow(item: ItemDbDictionary): ItemDbDictionary?
    suspend fun updateData(item: ItemDbDictionary)
    suspend fun getFavouriteState(nativeWord: String, role: Int): Int?
    suspend fun getHistoryState(nativeWord: String, role: Int): Int?
    suspend fun deleteNonAssociated(nativeWord: String, role: Int)
    suspend fun updateFavoriteStatus(absoluteId: Long, state: Int, type: Int)
    suspend fun deleteAllHistory(role: Int)
    suspend fun deleteAllNonSelected(role: Int)
    suspend fun deleteAllFavourite(role: Int)
    suspend fun deleteAllNonSelectedFavourites(role: Int)
    suspend fun updateHistoryById(id: Long)
    suspend fun updateFavouriteById(id: Long)
    suspend fun deleteUnmarkedById(id: Long)

    // The dictionary's favourites and history lists, by dictionary type (V4's ViewModelDbDictionary).
    fun getAllFavourites(role: Int): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary>>
    fun getAllHistory(role: Int): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary>>
}
