/*
 * Runs each checklist category write on the repository's DAO inside a viewModelScope coroutine, so
 * UI callers return at once and pending work is cancelled when the ViewModel is cleared. The
 * public repository getter exposes the same private instance for code that calls the DAO itself.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import repository.ChecklistRepository2
import kotlinx.coroutines.launch

class ChecklistCategoryViewModel(private val checklistRepository: ChecklistRepository2) : ViewModel() {
    /** V3's suspend steps (oldPackages.roomdb.viewmodel) reach the DAO under this name. */
    val repository: ChecklistRepository2 get() = checklistRepository

    /**
     * Unlike the AI chat methods, these return Unit, so callers cannot wait for or cancel the
     * write.
     */
    fun insertChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.dao.insertCategory(checklistCategoryItem)
        }
    }

    fun updateChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.dao.updateChecklistCategory(checklistCategoryItem)
        }
    }

    /**
     * Takes a String id, while updateCLSelectedStatus takes a Long, so the two calls use different
     * id types.
     */
    fun updateCLSelectedByCategory(id: String) {
        viewModelScope.launch {
            checklistRepository.dao.updateCLSelectedByCategory(id)
        }
    }

    fun updateCLSelectedStatus(id: Long) {
        viewModelScope.launch {
            checklistRepository.dao.updateCLSelectedStatus(id)
        }
    }

    fun deleteChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.dao.deleteChecklistCategory(checklistCategoryItem)
        }
    }
}
