package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbNotes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uistate.UiState

/**
 * The notes screens' view model (list, add, edit, archive, trash, categories) over the notes database. Each
 * load reads the database once and sets its live value; a change reloads what it touched. The note being
 * edited comes from the screen's navigation argument pendingNote (savedStateHandle).
 */
class NotesViewModel(
    private val useCase: UseCaseDbNotes,
    private val savedStateHandle: SavedStateHandle = SavedStateHandle(),
) : ViewModel() {

    /** The notes (not archived or trashed) and the categories. */
    val notesList = MutableLiveData<List<ItemDbNote>>()
    val categories = MutableLiveData<List<ItemDbNoteCategory>>()

    /** The add/edit screens' state: null until a load, then the number of notes. */
    val noteState = MutableLiveData<Int?>()

    /** The note being edited with the categories it may take. */
    val currentNote = MutableLiveData<Pair<ItemDbNote, List<ItemDbNoteCategory>>>()

    private val archived = MutableLiveData<UiState<List<ItemDbNote>>>()
    val archivedNotesLiveData: LiveData<UiState<List<ItemDbNote>>> get() = archived

    private val categoryState = MutableLiveData<UiState<List<ItemDbNoteCategory>>>()
    val notesCategoriesLiveData: LiveData<UiState<List<ItemDbNoteCategory>>> get() = categoryState

    /** The notes in the trash. */
    val notes = MutableLiveData<List<ItemDbNote>>()

    fun loadNotes() {
        viewModelScope.launch {
            val list = useCase.getAll().first()
            notesList.value = list
            noteState.value = list.size
        }
    }

    fun resetNoteState() {
        noteState.value = null
    }

    fun loadCategories() {
        viewModelScope.launch { categories.value = useCase.getAllCategories().first() }
    }

    fun loadNote() {
        val note = savedStateHandle.get<ItemDbNote>("pendingNote") ?: return
        viewModelScope.launch { currentNote.value = note to useCase.getAllCategories().first() }
    }

    /** Stores a new title and text for the note being edited (none loaded: nothing). */
    fun editCurrentNote(title: String, message: String) {
        val note = currentNote.value?.first ?: return
        viewModelScope.launch { useCase.updateNote(note.id, title, message, note.category, note.dateTime) }
    }

    fun fetchArchivedNotes() {
        viewModelScope.launch {
            archived.value = runCatching { useCase.getNoteArchiveList().first() }
                .fold({ UiState.Success(it) }, { UiState.Failure(it) })
        }
    }

    fun fetchNotesCategories() {
        viewModelScope.launch {
            categoryState.value = runCatching { useCase.getAllCategories().first() }
                .fold({ UiState.Success(it) }, { UiState.Failure(it) })
        }
    }

    /** Stores the note's text, category and flags (archived, pinned as favourite, trashed), then reloads the archive. */
    fun updateNote(
        id: Long, description: String, title: String, category: String, isArchived: Boolean,
        isFavorite: Boolean, isDeleted: Boolean, createdAt: Long, updatedAt: Long,
    ) {
        viewModelScope.launch {
            useCase.updateNote(id, title, description, category, createdAt)
            useCase.togglePin(isFavorite, id)
            useCase.toggleArchive(isArchived, id)
            useCase.toggleTrash(isDeleted, if (isArchived) 1 else 0, id)
            fetchArchivedNotes()
        }
    }

    /** Loads the trash. */
    fun load() {
        viewModelScope.launch { notes.value = useCase.getNoteTrashList().first() }
    }

    /** Takes the note at position of the trash out of it. */
    fun restoreNote(position: Int) {
        val note = notes.value?.getOrNull(position) ?: return
        viewModelScope.launch {
            useCase.toggleTrash(false, note.archive, note.id)
            load()
        }
    }

    fun restoreAllNotes() {
        val trash = notes.value ?: return
        viewModelScope.launch {
            trash.forEach { useCase.toggleTrash(false, it.archive, it.id) }
            load()
        }
    }

    /** Deletes every note in the trash for good. */
    fun deleteAllNotes() {
        viewModelScope.launch {
            useCase.deleteAllTrash()
            load()
        }
    }
}
