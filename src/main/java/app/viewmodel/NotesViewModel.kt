package app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.db.repository.NotesRepository
import app.db.table.NoteRecord
import kotlinx.coroutines.launch

class NotesViewModel(val repository: NotesRepository) : ViewModel() {
    /**
     * The runtime type of the query picks the lookup (see searchResults).
     */
    private val searchQuery = MutableLiveData<Any>()
    val notebookId = MutableLiveData<Long>()
    val labelId = MutableLiveData<Long>()
    val folderId = MutableLiveData<Long>()


    val noteIds = repository.notesDao.getNoteIds().asLiveData()

    /**
     * Int filters by background color, Long goes to repository.getNotes, and a String searches
     * titles, or lists all notes when empty. Any other type fails the String cast. Each new query
     * replaces the previous source.
     */
    val searchResults = Transformations.switchMap(searchQuery) { query ->
        when(query){
            is Int -> repository.notesDao.getNotesByBgColor(query).asLiveData()
            is Long -> repository.getNotes(query).asLiveData()
            else -> (if(TextUtils.isEmpty(query as String))
                repository.notesDao.getAllNotes()
            else {
                repository.notesDao.getNotesByTitle(query.toString())
            }).asLiveData()
        }
    }

    /**
     * Archives the note instead of removing its row.
     */
    fun deleteNote(noteId: Long) {
        viewModelScope.launch {
            repository.notesDao.archiveNote(noteId)
        }
    }

    /**
     * Runs on the caller's thread and returns the DAO result, unlike the launched calls here.
     */
    fun insertNote(notesTable: NoteRecord): Long {
        return repository.notesDao.insertNote(notesTable)
    }

    fun notePinUnPin(noteId: Long, pinned: Boolean) {
        viewModelScope.launch {
            repository.notesDao.setNotePinned(noteId, pinned)
        }
    }

    fun noteArchiveUnArchive(noteId: Long, archived: Boolean) {
        viewModelScope.launch {
            repository.notesDao.setNoteArchived(noteId, archived)
        }
    }

    fun setSearchQuery(query: Any) {
        searchQuery.value = query
    }

    /**
     * Kind codes for SourceSwitchMapper: 2 is notebook, 1 is label, 0 is folder.
     */
    val notebookNotes = Transformations.switchMap(notebookId, SourceSwitchMapper(2,this))

    val labelNotes = Transformations.switchMap(labelId, SourceSwitchMapper(1,this))

    val folderNotes = Transformations.switchMap(folderId, SourceSwitchMapper(0,this))
}
