package app.viewmodel

import app.db.table.ChecklistTable

internal suspend fun ChecklistViewModel.updateChecklist(checklist: ChecklistTable) {
    // The passed object goes to the DAO unchanged, with nothing filled in.
    repository.checklistDao.update(checklist)
}
