package app.viewmodel

/** Deletes one checklist row by id. */
internal suspend fun ChecklistViewModel.deleteChecklist(checklistId: Long) {
    // Removes only the checklist row; its items are left untouched.
    repository.checklistDao.deleteById(checklistId)
}
