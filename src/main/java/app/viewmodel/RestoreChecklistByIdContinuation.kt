package app.viewmodel

/**
 * Restores a trashed checklist, passing explicit [title] and [date] strings.
 */
internal suspend fun ChecklistViewModel.restoreChecklistById(checklistId: Long, title: String, date: String) {
    // Title and date strings go to the DAO as given, without formatting.
    repository.checklistDao.restoreWithTitleAndDate(checklistId = checklistId, title = title, date = date)
}
