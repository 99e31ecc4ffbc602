/*
 * Writes the given title and body back onto the note with noteId through the notes DAO.
 */
package app.viewmodel

class RestoreNoteByIdAction(
    val viewModel: NotesViewModel,
    val noteId: Long,
    val noteTitle: String,
    val noteBody: String
) {
    suspend fun invokeSuspend() {
        val notesDao = viewModel.repository.notesDao
        notesDao.updateNoteFields(noteId, noteTitle, noteBody)
    }
}
