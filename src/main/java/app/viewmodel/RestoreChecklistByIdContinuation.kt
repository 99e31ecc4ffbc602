package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Restores a trashed checklist, passing explicit [title] and [date] strings.
 */
internal fun ChecklistViewModel.restoreChecklistById(checklistId: Long, title: String, date: String) {
    // Title and date strings go to the DAO as given, without formatting.
    viewModelScope.launch { repository.checklistDao.restore(checklistId = checklistId, editDate = title, editTime = date) }
}
