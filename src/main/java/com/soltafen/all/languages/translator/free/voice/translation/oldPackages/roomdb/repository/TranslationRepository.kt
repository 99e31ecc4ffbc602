/*
 * Exposes the translation DAO's history and favourites as LiveData for reading only; it has no
 * writes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository

import androidx.lifecycle.LiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslationDao

/** The translation history and favourites as V3's history screen reads them. */
class TranslationRepository(val dao: TranslationDao) {

    /**
     * Made on the first read, then the same LiveData is handed to every caller, so the DAO query
     * is built once.
     */
    val historyList: LiveData<List<TranslationItem>> by lazy { dao.getHistory() }
    val favoriteList: LiveData<List<TranslationItem>> by lazy { dao.getFavorites() }
}
