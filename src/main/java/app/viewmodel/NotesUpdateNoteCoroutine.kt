/*
 * Hands one whole NoteRecord to the DAO's updateNoteEntity when invoked inside a coroutine.
 */
package app.viewmodel

import app.db.table.NoteRecord

class NotesUpdateNoteCoroutine(
    private val viewModel: NotesViewModel,
    private val note: NoteRecord
) {
    suspend operator fun invoke() {
        viewModel.repository.notesDao.updateNoteEntity(note)
    }
}
