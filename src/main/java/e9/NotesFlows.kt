package e9

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import database.CategoryNameCallable
import database.NoteCategoryItemCallable
import database.NoteDao
import database.SelectedNoteCategoryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

// The steps of NotepadRepository's and HistoryRepository's members that the V3 notes screens call
// outside coroutines: reads as flows or lists, writes on the database's executor

/** The DAO's trashed notes as a flow (NotepadRepository.getTrashNotes). */
internal fun trashNotesFlow(dao: NotepadDao): Flow<List<NotepadItem>> = dao.getTrashNotes().asFlow()

/** The note categories as a list the screens may change. */
internal fun mutableCategories(dao: NotepadDao): LiveData<MutableList<NoteCategoryItem>> =
    dao.getCategories().map { it.toMutableList() }

/** Adds the category. */
internal fun insertCategory(dao: NotepadDao, item: NoteCategoryItem) {
    CoroutineScope(Dispatchers.IO).launch { dao.insert(item) }
}

/** Stores the category's new title. */
internal fun updateCategory(dao: NotepadDao, item: NoteCategoryItem) =
    write(dao, NoteCategoryItemCallable(dao as NoteDao, item, 2))

/** Makes the category titled title the selected one. */
internal fun selectCategory(dao: NotepadDao, title: String) = write(dao, CategoryNameCallable(6, dao as NoteDao, title))

/** Makes the category of this id the selected one. */
internal fun selectCategory(dao: NotepadDao, id: Long) = write(dao, SelectedNoteCategoryCallable(dao as NoteDao, id, 1))

private fun write(dao: NotepadDao, callable: Callable<Unit>) {
    val db = (dao as NoteDao).__db
    db.queryExecutor.execute { db.runInTransaction(callable) }
}
