package app.viewmodel

/** Stores the last-seen date and time strings for a checklist. */
internal suspend fun ChecklistViewModel.updateLastSeen(checklistId: Long, lastSeenDate: String, lastSeenTime: String) {
    // Date and time strings are passed on as given, without parsing.
    repository.checklistDao.updateTitleAndNote(checklistId = checklistId, title = lastSeenDate, note = lastSeenTime)
}
