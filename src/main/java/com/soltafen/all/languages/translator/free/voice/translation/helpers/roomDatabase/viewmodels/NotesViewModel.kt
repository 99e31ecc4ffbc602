/*
 * Gives the UI note rows from NotesRepository as LiveData and relays note edits to its DAO. Each
 * private filter drives a switchMap, so a new filter value makes its filter object supply a fresh
 * source. Archive, pin and delete run in viewModelScope and are cancelled when the view model is
 * cleared. insertNote runs on the caller's thread and returns the DAO result directly.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository.NotesRepository
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.NotesTable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.NotesArchiveSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.NotesDeletedSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.NotesListSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.NotesSearchSwitch
import kotlinx.coroutines.launch

/**
 * Get the data to update view
 */
class NotesViewModel internal constructor(val notesRepository: NotesRepository) : ViewModel() {

    /**
     * These filters must be declared above the switchMap properties, because initializers run in
     * order and the filters would otherwise still be null. Each result stays silent until its
     * filter gets a value.
     */
    private val filterSearchNotes = MutableLiveData<Any>()
    private val filterNotesList = MutableLiveData<Long>()
    private val filterDeleteList = MutableLiveData<Long>()
    private val filterArchiveList = MutableLiveData<Long>()
    val bgColors = notesRepository.notesDao.getBgColors().asLiveData()

    /**
     * This uses setValue, so call it on the main thread. A new value re-runs the searchNotes
     * switchMap.
     */
    fun searchNotes(query: Any) {
        filterSearchNotes.value = query
    }

    fun noteArchiveUnArchive(notesID: Long, notesArchive: Boolean) {
        viewModelScope.launch {
            notesRepository.notesDao.updateArchive(notesID, notesArchive)
        }
    }

    fun notePinUnPin(notesID: Long, notesPin: Boolean) {
        viewModelScope.launch {
            notesRepository.notesDao.updatePin(notesID, notesPin)
        }
    }

    /**
     * Unlike the other writes, this calls the DAO directly on the caller's thread instead of
     * launching a coroutine. It hands back the DAO's Long unchanged.
     */
    fun insertNote(notesTable: NotesTable): Long {
        return notesRepository.notesDao.insert(notesTable)
    }

    /**
     * This does not remove a row itself. It runs the DAO's archiveNote for the id, in
     * viewModelScope.
     */
    fun deleteNote(notesID: Long) {
        viewModelScope.launch {
            notesRepository.notesDao.archiveNote(notesID)
        }
    }

    // The filter value is an Int (background color), a Long (list id) or a String (search text)
    val searchNotes: LiveData<List<NotesTable>> = filterSearchNotes.switchMap(NotesSearchSwitch(this))
    /**
     * The switch object receives this view model mid-construction, so notesList and archivedNotes
     * are not yet assigned when it is created.
     */
    val deletedNotes: LiveData<List<NotesTable>> = filterDeleteList.switchMap(NotesDeletedSwitch(this))
    val notesList: LiveData<List<NotesTable>> = filterNotesList.switchMap(NotesListSwitch(this))
    val archivedNotes: LiveData<List<NotesTable>> = filterArchiveList.switchMap(NotesArchiveSwitch(this))
}
