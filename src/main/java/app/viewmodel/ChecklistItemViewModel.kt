package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.repository.ChecklistItemsRepository
import app.db.table.ChecklistItemsTable
import kotlinx.coroutines.launch

class ChecklistItemViewModel(val repository: ChecklistItemsRepository) : ViewModel() {
    /**
     * Runs in viewModelScope: returns before the delete finishes, and is cancelled when the
     * ViewModel is cleared.
     */
    fun deleteChecklistItemsByChecklistId(checklistId: Long) {
        viewModelScope.launch {
            repository.checklistItemsDao.deleteByChecklistId(checklistId)
        }
    }

    /**
     * Not launched: runs the DAO insert on the calling thread and returns its result.
     */
    fun insertChecklistTable(checklistTable: ChecklistItemsTable): Long {
        return repository.checklistItemsDao.insert(checklistTable)
    }

    fun updateCheckedById(itemId: Long, checked: Boolean) {
        viewModelScope.launch {
            repository.checklistItemsDao.updateChecked(itemId, checked)
        }
    }

    fun updateItemTextById(itemId: Long, text: String) {
        viewModelScope.launch {
            repository.checklistItemsDao.updateText(itemId, text)
        }
    }

    fun updateParentIdById(itemId: Long, parentId: Long) {
        viewModelScope.launch {
            repository.checklistItemsDao.updateParentId(itemId, parentId)
        }
    }

    /** Same as [updateParentIdById]. */
    fun updateParentId(itemId: Long, parentId: Long) = updateParentIdById(itemId, parentId)

    /** Moves every sub-item of [oldParentId] under [newParentId]. */
    fun moveChildItems(oldParentId: Long, newParentId: Long) {
        viewModelScope.launch { updateParentIdByParentId(oldParentId, newParentId) }
    }

    /** Same as [updateCheckedById]. */
    fun setItemChecked(itemId: Long, checked: Boolean) = updateCheckedById(itemId, checked)

    /** Same as [insertChecklistTable]. */
    fun insertChecklistItem(item: ChecklistItemsTable): Long = insertChecklistTable(item)

    /** Items of one checklist in order, read on the calling thread. */
    fun fetchChecklistItemsByChecklistId(checklistId: Long): MutableList<ChecklistItemsTable> =
        repository.checklistItemsDao.getByChecklistId(checklistId)

    /** Deletes one item row; its sub-items are expected to have been moved already. */
    fun deleteChecklistItem(itemId: Long) {
        viewModelScope.launch { ChecklistDeleteItemCoroutine(this@ChecklistItemViewModel, itemId)() }
    }

    /** Deletes one sub-item row. */
    fun deleteChecklistChildItem(itemId: Long) = deleteChecklistItem(itemId)

    /** Same as [deleteChecklistItemsByChecklistId]. */
    fun deleteChecklistItems(checklistId: Long) = deleteChecklistItemsByChecklistId(checklistId)
}
