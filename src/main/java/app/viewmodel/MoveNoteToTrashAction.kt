/*
 * Stamps a note with the date seven days from now, formatted as day, short month name and year in
 * the device locale, through the notes DAO.
 */
package app.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MoveNoteToTrashAction(val viewModel: NotesViewModel, val noteId : Long) {
    suspend fun invokeSuspend() {
        val notesDao = viewModel.repository.notesDao
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 7)
        val deletetedDate =  SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(calendar.time)

        notesDao.updateNoteSeenDate(noteId, deletetedDate)
    }
}
