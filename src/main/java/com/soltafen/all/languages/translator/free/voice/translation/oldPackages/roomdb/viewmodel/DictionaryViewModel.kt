package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import kotlinx.coroutines.flow.Flow
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.DictionaryRepository

/** V3's looked-up words; its writes are the suspend extensions of this package (insertDictionary, ...). */
class DictionaryViewModel(val repository: DictionaryRepository) : ViewModel() {
    /** The favourite words of the dictionary (role) given, newest first. */
    fun getDictionaryFavorites(role: Int): Flow<List<DictionaryItem>> = repository.getFavorites(role).asFlow()

    /** The looked-up words of the dictionary (role) given, newest first. */
    fun dictionaryHistoryItems(role: Int) = repository.getHistory(role)

    /** Empties the history of the dictionary (role) given, then calls onDone (on the main thread). */
    fun deleteAllHistory(role: Int, onDone: () -> Unit) {
        viewModelScope.launch {
            repository.deleteAllHistory(role)
            onDone()
        }
    }
}
