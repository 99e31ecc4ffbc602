/*
 * Relays notepad inserts, updates, deletes and trash clearing to the repository. Each call is
 * launched in viewModelScope, so it returns at once, and unfinished work is cancelled when the
 * ViewModel is cleared. No result or failure reaches the caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import kotlinx.coroutines.launch
import e9.NotepadRepository

class NotepadViewModel(private val repository: NotepadRepository) : ViewModel() {

    fun insertNotepad(notepadItem: NotepadItem) {
        viewModelScope.launch {
            repository.insert(notepadItem)
        }
    }

    fun deleteNotepad(notepadItem: NotepadItem) {
        viewModelScope.launch {
            repository.delete(notepadItem)
        }
    }

    fun updateNotepad(notepadItem: NotepadItem) {
        viewModelScope.launch {
            repository.update(notepadItem)
        }
    }

    /**
     * No item is passed, so which rows count as trash is left to the repository.
     */
    fun deleteAllNotepadTrash() {
        viewModelScope.launch {
            repository.deleteAllNotepadTrash()
        }
    }
}
