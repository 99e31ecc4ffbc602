package app.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Looks up trashed checklists for today's `dd-MMM-yyyy` date, deletes each one and then its items
 * through [itemViewModel].
 */
internal suspend fun ChecklistViewModel.deleteTrashedExpiredDataList(itemViewModel: ChecklistItemViewModel) {
    // Same pattern and locale as moveChecklistToTrash, so today's string matches stored delete
    // dates.
    val simpleDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    val today = simpleDate.format(Calendar.getInstance().time)
    val expired = repository.checklistDao.getDeletedOn(today)
    for (checklist in expired) {
        val checklistId = checklist.id
        // Checklist row is deleted first, then its items by the same id.
        repository.checklistDao.deleteById(checklistId)
        itemViewModel.deleteChecklistItemsByChecklistId(checklistId)
    }
}
