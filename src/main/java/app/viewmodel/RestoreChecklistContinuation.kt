package app.viewmodel

/** Restores a trashed checklist by id. */
internal suspend fun ChecklistViewModel.restoreChecklist(checklistId: Long) {
    // Only the id is passed; the DAO decides which fields change.
    repository.checklistDao.untrash(checklistId)
}
