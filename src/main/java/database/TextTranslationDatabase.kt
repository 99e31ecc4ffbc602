/*
 * Declares the storage of text translations as suspend functions plus two Flow streams, with no
 * implementation given here. Rows are reached either by the pair of native and translated text or
 * by a numeric id.
 */
package database

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

/** V4's text translations kept as history and favourites (flags 0/1). */
interface TextTranslationDatabase {
    suspend fun addTextTranslation(translation: ItemDbTextTranslation)
    suspend fun updateTextTranslation(translation: ItemDbTextTranslation)
    /**
     * Returns Int? rather than Int, so an implementation can answer null where no value is stored.
     */
    suspend fun getFavoriteStatus(nativeText: String, translatedText: String): Int?
    suspend fun getHistoryStatus(nativeText: String, translatedText: String): Int?
    suspend fun deleteByTranslationId(nativeText: String, translatedText: String)
    /**
     * Keyed by the text pair, not by id, unlike the single-row deletes that follow.
     */
    suspend fun updateFavoriteStatus(nativeText: String, translatedText: String, favoriteStatus: Int)
    suspend fun deleteFavourite(id: Long)
    suspend fun deleteHistory(id: Long)
    suspend fun deleteFavoriteHistory(id: Long)
    suspend fun deleteAllFavorite()
    suspend fun deleteAllHistory()
    suspend fun deleteAllHistoryFavorite()
    suspend fun deleteAllFavoriteHistory()

    // The translations' favourites and history lists (V4's ViewModelDbTextTranslation).
    fun getAllFavourite(): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation>>
    /**
     * A Flow rather than a suspend call, so the list comes as a stream that collectors read over
     * time.
     */
    fun getAllHistory(): kotlinx.coroutines.flow.Flow<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation>>
}
