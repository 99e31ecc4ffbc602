/*
 * Hands a whole checklist row to the DAO's update inside viewModelScope, so the call returns at
 * once and the write stops if the scope is cancelled.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.db.table.ChecklistTable
import kotlinx.coroutines.launch

internal fun ChecklistViewModel.updateChecklist(checklist: ChecklistTable) {
    viewModelScope.launch { repository.checklistDao.update(checklist) }
}
