/*
 * Launches a DAO deleteNoteByTitle call in the view model's scope, passing the current date
 * formatted as "dd-MMM-yyyy" in the default locale.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun NotesViewModel.deleteTrashedExpiredData() {
    viewModelScope.launch {
        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val prevDate = Calendar.getInstance()
        val prevDateStr = simpleDateFormat.format(prevDate.time)
        repository.notesDao.deleteNoteByTitle(prevDateStr)
    }
}
