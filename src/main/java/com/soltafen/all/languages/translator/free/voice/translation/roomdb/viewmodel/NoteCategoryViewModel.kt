/*
 * Forwards note-category inserts, deletes, updates and selection changes to the repository. Each
 * function launches its call as a coroutine in viewModelScope, so it returns at once, and
 * unfinished work is cancelled when the ViewModel is cleared. No result or failure reaches the
 * caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import kotlinx.coroutines.launch
import e9.HistoryRepository as NoteCategoryRepository

class NoteCategoryViewModel(private val repository: NoteCategoryRepository) : ViewModel() {

    fun insertNoteCategory(noteCategoryItem: NoteCategoryItem) {
        viewModelScope.launch {
            repository.insert(noteCategoryItem)
        }
    }

    fun deleteNoteCategory(noteCategoryItem: NoteCategoryItem) {
        viewModelScope.launch {
            repository.delete(noteCategoryItem)
        }
    }

    fun updateNoteCategory(noteCategoryItem: NoteCategoryItem) {
        viewModelScope.launch {
            repository.update(noteCategoryItem)
        }
    }

    /**
     * Only a category name is passed, so the repository decides which rows' selection changes.
     */
    fun updateNCSelectedByCategory(category: String) {
        viewModelScope.launch {
            repository.updateNCSelectedByCategory(category)
        }
    }

    fun updateSelectedNCStatus(id:Long) {
        viewModelScope.launch {
            repository.updateSelectedNCStatus(id)
        }
    }
}
