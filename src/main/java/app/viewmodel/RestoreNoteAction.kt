/*
 * Calls the notes DAO's deleteNote for noteId when invoked.
 */
package app.viewmodel

class RestoreNoteAction(val viewModel: NotesViewModel, val noteId: Long) {
    suspend fun invokeSuspend() {
        val notesDao = viewModel.repository.notesDao

        notesDao.deleteNote(noteId)
    }
}
