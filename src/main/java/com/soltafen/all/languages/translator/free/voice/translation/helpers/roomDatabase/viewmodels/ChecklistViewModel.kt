/*
 * Exposes checklist rows from ChecklistRepository to the UI as LiveData. Each private filter feeds
 * a switchMap, so a new filter value makes its filter object supply a fresh source and the old one
 * is dropped. Pin and archive writes go through the DAO in viewModelScope.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository.ChecklistRepository
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.ChecklistTable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.ChecklistArchiveSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.ChecklistCheckSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.ChecklistDeletedSwitch
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters.ChecklistSearchSwitch
import kotlinx.coroutines.launch

/**
 * Get the data to update view
 */
class ChecklistViewModel(val checklistRepository: ChecklistRepository) : ViewModel() {

    /**
     * Filters start empty, so each switchMap result emits nothing until a value is set. These must
     * stay above the switchMap properties, because initializers run in order and an uninitialized
     * filter would be null there.
     */
    private val filterCheckList = MutableLiveData<Long>()
    private val filterArchiveCheckList = MutableLiveData<Long>()
    private val filterDeleteList = MutableLiveData<Long>()
    private val filterSearchCheckList = MutableLiveData<Any>()
    val bgColors = checklistRepository.checklistDao.getBgColors().asLiveData()

    /**
     * This uses setValue, so call it on the main thread. Each call reruns the searchCheckList
     * switchMap.
     */
    fun searchChecklist(query: Any) {
        filterSearchCheckList.value = query
    }

    /**
     * Returns at once. The DAO update runs in viewModelScope and is cancelled if the view model is
     * cleared first.
     */
    fun checklistPinUnPin(notesID: Long, notesPin: Boolean) {
        viewModelScope.launch {
            checklistRepository.checklistDao.updatePin(notesID, notesPin)
        }
    }

    fun checklistArchiveUnArchive(notesID: Long, notesArchive: Boolean) {
        viewModelScope.launch {
            checklistRepository.checklistDao.updateArchive(notesID, notesArchive)
        }
    }

    // The filter value is an Int (background color), a Long (list id) or a String (search text)
    val searchCheckList: LiveData<List<ChecklistTable>> = filterSearchCheckList.switchMap(ChecklistSearchSwitch(this))
    /**
     * Each switch object gets this view model before construction ends, so properties declared
     * after it, such as archiveCheckList, are not yet set.
     */
    val deletedCheckList: LiveData<List<ChecklistTable>> = filterDeleteList.switchMap(ChecklistDeletedSwitch(this))
    val checkList: LiveData<List<ChecklistTable>> = filterCheckList.switchMap(ChecklistCheckSwitch(this))
    val archiveCheckList: LiveData<List<ChecklistTable>> = filterArchiveCheckList.switchMap(ChecklistArchiveSwitch(this))
}
