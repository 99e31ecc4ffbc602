package app.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Moves a checklist to trash, passing the date seven days from now formatted as `dd-MMM-yyyy`.
 */
internal suspend fun ChecklistViewModel.moveChecklistToTrash(checklistId: Long) {
    val calendar = Calendar.getInstance()
    // Calendar.add carries past month and year ends.
    calendar.add(Calendar.DATE, 7)
    // Month name follows the default locale, so strings differ by device language.
    val simpleDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    val deleteDate = simpleDate.format(calendar.time)
    repository.checklistDao.moveToTrash(checklistId = checklistId, deleteDate = deleteDate)
}
