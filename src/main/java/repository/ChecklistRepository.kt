package repository

import androidx.lifecycle.asFlow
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

    /** Deletes the checklist for good. */
    fun delete(item: CheckListItem) {
        scope.launch { dao.delete(item) }
    }
}
