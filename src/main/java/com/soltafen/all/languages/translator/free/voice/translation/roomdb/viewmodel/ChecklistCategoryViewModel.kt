package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import g6.TranslatorRepository
import kotlinx.coroutines.launch

/**
 * Every method returns before its write finishes, so callers cannot await the result; writes still
 * pending are cancelled once the ViewModel is cleared.
 */
class ChecklistCategoryViewModel(private val checklistRepository: TranslatorRepository) : ViewModel() {

    fun insertChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.insertChecklistCategory(checklistCategoryItem)
        }
    }

    fun updateChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.updateChecklistCategory(checklistCategoryItem)
        }
    }

    /**
     * Takes a String id, while updateCLSelectedStatus takes a Long.
     */
    fun updateCLSelectedByCategory(id: String) {
        viewModelScope.launch {
            checklistRepository.updateCLSelectedByCategory(id)
        }
    }

    fun updateCLSelectedStatus(id: Long) {
        viewModelScope.launch {
            checklistRepository.updateCLSelectedStatus(id)
        }
    }

    fun deleteChecklistCategory(checklistCategoryItem: ChecklistCategoryItem) {
        viewModelScope.launch {
            checklistRepository.deleteChecklistCategory(checklistCategoryItem)
        }
    }
}
