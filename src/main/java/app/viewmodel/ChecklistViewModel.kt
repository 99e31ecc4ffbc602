/*
 * Drives checklist screens by pairing trigger LiveData with switchMap: setting a trigger's value
 * drops the old query and observes a new DAO query chosen from that value. Reads reach observers
 * as LiveData converted from Flow, and archive and pin changes run as coroutines in
 * viewModelScope, while insertChecklistTable and getChecklist block the calling thread instead.
 */
package app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.db.repository.ChecklistRepository
import app.db.table.ChecklistTable
import kotlinx.coroutines.launch

class ChecklistViewModel(val repository: ChecklistRepository) : ViewModel() {

    //triggers
    val checklistIdTrigger = MutableLiveData<Long>()
    val archiveTrigger = MutableLiveData<Long>()
    val queryTrigger = MutableLiveData<Any>()
    val pinTrigger = MutableLiveData<Long>()

    val checklistItems = checklistIdTrigger.switchMap { checklistId ->
        repository.getChecklists(checklistId).asLiveData()
    }

    /**
     * Ids -1 and 1 both list every archived checklist; any other id limits the list to that
     * category.
     */
    val categoryItems = archiveTrigger.switchMap { categoryId ->
        when (categoryId) {
            -1L -> repository.checklistDao.getArchived().asLiveData()
            1L -> repository.checklistDao.getArchived().asLiveData()
            else -> repository.checklistDao.getArchivedByCategory(categoryId).asLiveData()
        }
    }

    /**
     * Same scheme as categoryItems but over deleted checklists: -1 or 1 loads all of them, and
     * other ids filter by category.
     */
    val notesById = pinTrigger.switchMap { holderId ->
        when (holderId) {
            -1L -> repository.checklistDao.getDeleted().asLiveData()
            1L -> repository.checklistDao.getDeleted().asLiveData()
            else -> repository.checklistDao.getDeletedByCategory(holderId).asLiveData()
        }
    }

    /**
     * The query's runtime type picks the lookup: search(5L) goes to getChecklists(5), search(5)
     * goes to getByColor(5), and a String takes the text branch.
     */
    val searchResults: LiveData<List<ChecklistTable>> =
        queryTrigger.switchMap { query ->
            when (query) {
                is Long -> repository.getChecklists(query).asLiveData()
                is Int -> repository.checklistDao.getByColor(query).asLiveData()
                else -> {
                    // A query of any other type fails this cast and throws.
                    val text = query as String
                    // An empty string shows all active checklists instead of running a text
                    // search.
                    if (TextUtils.isEmpty(text)) {
                        repository.checklistDao.getActive().asLiveData()
                    } else {
                        repository.checklistDao.search(text).asLiveData()
                    }
                }
            }
        }

    val checklists = repository.checklistDao.getColors().asLiveData()

    // Other functions
    fun toggleArchive(id: Long,status: Boolean) {
        viewModelScope.launch { repository.checklistDao.setArchived(id, status) }
    }

    fun togglePin(id: Long,status: Boolean) {
        viewModelScope.launch { repository.checklistDao.setPinned(id, status) }
    }

    fun search(query: Any) {
        queryTrigger.value = query
    }

    /** Inserts on the calling thread and returns the new row id. */
    fun insertChecklistTable(checklist: ChecklistTable): Long = repository.checklistDao.insert(checklist)

    /** Reads one checklist on the calling thread. */
    fun getChecklist(id: Long): ChecklistTable? = repository.checklistDao.getById(id)

    fun deleteChecklistFromDb(id: Long) {
        viewModelScope.launch { deleteChecklist(id) }
    }
}
