package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Stores the last-seen date and time strings for a checklist. */
internal fun ChecklistViewModel.updateLastSeen(checklistId: Long, lastSeenDate: String, lastSeenTime: String) {
    // Date and time strings are passed on as given, without parsing.
    viewModelScope.launch { repository.checklistDao.setSeen(checklistId = checklistId, seenDate = lastSeenDate, seenTime = lastSeenTime) }
}
