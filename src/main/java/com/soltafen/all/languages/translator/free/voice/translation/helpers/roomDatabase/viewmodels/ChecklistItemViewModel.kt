/*
 * Forwards checklist item edits to the repository's dao. Each update and delete is launched in
 * viewModelScope and returns before the write finishes, while insertion runs directly.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.entity.ChecklistTable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository.ChecklistItemRepository
import kotlinx.coroutines.launch

class ChecklistItemViewModel(
    val checklistItemRepository: ChecklistItemRepository
) : ViewModel() {


    fun updateCheckedById(id: Long, checked: Boolean) {
        viewModelScope.launch {
            checklistItemRepository.dao.updateChecked(id, checked)
        }
    }

    fun updateItemTextById(id: Long, text: String) {
        viewModelScope.launch {
            checklistItemRepository.dao.updateItemText(id, text)
        }
    }

    /**
     * Uses the owning checklist's id rather than an item id.
     */
    fun deleteChecklistItemsByChecklistId(checklistId: Long) {
        viewModelScope.launch {
            checklistItemRepository.dao.deleteByChecklistId(checklistId)
        }
    }

    /**
     * Moves the item with this id under a new parent by changing only its parentId.
     */
    fun updateParentIdById(id: Long, parentId: Long) {
        viewModelScope.launch {
            checklistItemRepository.dao.updateParentId(id, parentId)
        }
    }

    /**
     * Not launched in a coroutine: it runs on the calling thread and hands the Long from the dao's
     * insert straight to the caller, which the launched methods cannot do.
     */
    fun insertChecklistItem(checklistTable: ChecklistTable):Long{
       return  checklistItemRepository.dao.insert(checklistTable)
    }
}
