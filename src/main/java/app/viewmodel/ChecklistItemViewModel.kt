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
}
