/*
 * Turns an id emitted by one of NotesViewModel's id LiveData into a LiveData list of notes, with
 * kind choosing the DAO query. Kind 2 goes through repository.getNotes, kinds 1 and 0 treat -1 and
 * 1 as special ids, and any other kind throws.
 */
package app.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.db.table.NoteRecord

class SourceSwitchMapper(private val kind: Int, private val viewModel: NotesViewModel) : Function<Long, LiveData<List<NoteRecord>>> {
    override fun apply(notebook: Long): LiveData<List<NoteRecord>> {
        val repository = viewModel.repository
        return when(kind){
            1 -> {
                (if (notebook == -1L || notebook == 1L) {
                    repository.notesDao.getDeletedNotes()
                }else
                    repository.notesDao.getNotesByChecklist(notebook)).asLiveData()
            }
            0 -> {
                (if (notebook == -1L || notebook == 1L) {
                    repository.notesDao.getPinnedNotes()
                }else
                    repository.notesDao.findNotes(notebook)).asLiveData()
            }
            2 -> repository.getNotes(notebook).asLiveData()
            else -> throw NullPointerException()
        }
    }
}
