package app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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
    val searchResults = searchQuery.switchMap { query ->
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
     * Removes the note row for good; the DAO method named archiveNote runs the DELETE.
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

    /** Reads one note on the calling thread. */
    fun getNoteById(noteId: Long): NoteRecord = repository.notesDao.getNoteById(noteId)

    fun updateNote(note: NoteRecord) {
        viewModelScope.launch { NotesUpdateNoteCoroutine(this@NotesViewModel, note)() }
    }

    /** Stores the last-seen date and time of a note. */
    fun updateLastSeen(noteId: Long, seenDate: String, seenTime: String) {
        viewModelScope.launch { NotesUpdateLastSeenCoroutine(this@NotesViewModel, noteId, seenDate, seenTime)() }
    }

    /** Takes a note out of the trash, keeping its edit date and time. */
    fun restoreNote(noteId: Long) {
        viewModelScope.launch { RestoreNoteAction(this@NotesViewModel, noteId).invokeSuspend() }
    }

    /** Moves a note to the trash; it is purged seven days later. */
    fun deleteNoteToTrash(noteId: Long) {
        viewModelScope.launch { MoveNoteToTrashAction(this@NotesViewModel, noteId).invokeSuspend() }
    }

    /** Takes a note out of the trash, stamping the given edit date and time. */
    fun restoreNoteById(noteId: Long, editDate: String, editTime: String) {
        viewModelScope.launch { RestoreNoteByIdAction(this@NotesViewModel, noteId, editDate, editTime).invokeSuspend() }
    }

    /**
     * Kind codes for SourceSwitchMapper: 2 is notebook, 1 is label, 0 is folder.
     */
    val notebookNotes = notebookId.switchMap(SourceSwitchMapper(2,this)::apply)

    val labelNotes = labelId.switchMap(SourceSwitchMapper(1,this)::apply)

    val folderNotes = folderId.switchMap(SourceSwitchMapper(0,this)::apply)
}
