package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** V3's checklists (ChecklistViewModel); the screens' writes run on the IO dispatcher. */
class ChecklistRepository(val dao: ChecklistDao) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** The checklists in the trash, newest first. */
    fun getTrashItems(): Flow<List<CheckListItem>> = dao.getTrashChecklists().asFlow()

    /** Takes the checklist out of the trash. */
    fun restore(item: CheckListItem) {
        item.trash = 0
        scope.launch { dao.update(item) }
    }

    /** Empties the trash for good. */
    fun deleteAll() {
        scope.launch { dao.deleteTrash() }
    }

    /** The checklists out of the archive and the trash, pinned first, newest first (CheckListActivity). */
    val allChecklists: LiveData<List<CheckListItem>> by lazy { dao.getChecklists() }

    private val byCategory = HashMap<String, LiveData<List<CheckListItem>>>()

    /**
     * The checklists of the category titled title, in the order of allChecklists; the same LiveData for
     * the same title, so that a screen can remove the observer it gave it.
     */
    fun checklistsByCategory(title: String): LiveData<List<CheckListItem>> =
        byCategory.getOrPut(title) { allChecklists.map { list -> list.filter { it.category == title } } }

    /** The archived checklists, pinned first, newest first. */
    fun getArchiveChecklist(): Flow<List<CheckListItem>> = dao.getArchivedChecklists().asFlow()

    /** Stores the new checklist. */
    fun insert(item: CheckListItem) {
        scope.launch { dao.insert(item) }
    }

    /** Stores the checklist's changes. */
    fun update(item: CheckListItem) {
        scope.launch { dao.update(item) }
    }

    // The same under the archive screen's names
    fun insertChecklist(item: CheckListItem) = insert(item)
    fun updateChecklist(item: CheckListItem) = update(item)

    /** Deletes the checklist for good. */
    fun delete(item: CheckListItem) {
        scope.launch { dao.delete(item) }
    }
}
