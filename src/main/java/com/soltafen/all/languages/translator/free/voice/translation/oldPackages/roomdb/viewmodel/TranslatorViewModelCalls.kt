package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.TranslationDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslatorRepository
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * V3's saved translations as its translation, history and favourites screens reach them: one
 * TranslatorViewModel over the Koin module's translation DAO; each write runs in its scope.
 */
object TranslationsStore {
    val viewModel: TranslatorViewModel by lazy {
        TranslatorViewModel(TranslatorRepository(GlobalContext.get().get<TranslationDao>()))
    }

    val historyList get() = viewModel.historyList
    val favoriteList get() = viewModel.favoriteList

    /** Stores a translation in the history. */
    fun addHistory(item: TranslationItem) {
        viewModel.viewModelScope.launch { viewModel.insertTranslation(item) }
    }

    fun insert(item: TranslationItem) = addHistory(item)

    /** Marks (1) or unmarks (0) as favourite the saved translation whose result is translatedText. */
    fun updateFavorite(favorite: Int, translatedText: String) {
        viewModel.viewModelScope.launch { viewModel.updateFavoriteItem(translatedText, favorite) }
    }

    fun updateFavourite(favorite: Int, translatedText: String) = updateFavorite(favorite, translatedText)

    /** Takes the translation out of the favourites (deleted once it is in neither list). */
    fun removeFavorite(item: TranslationItem) {
        viewModel.viewModelScope.launch { viewModel.deleteFavoriteTranslation(item.id) }
    }

    /** Empties the favourites. */
    fun removeAllFavorites() {
        viewModel.viewModelScope.launch { viewModel.deleteAllFavoriteTranslation() }
    }

    /** Empties the history. */
    fun removeAllHistory() {
        viewModel.viewModelScope.launch { viewModel.deleteAllHistoryTranslation() }
    }
}
