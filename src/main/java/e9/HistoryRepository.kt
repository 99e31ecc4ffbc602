package e9

import androidx.room.CoroutinesRoom
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import database.CategoryNameCallable
import database.NoteCategoryItemCallable
import database.NoteDao
import database.SelectedNoteCategoryCallable

/**
 * V3's note categories (V2 names it NoteCategoryRepository); their writes go through
 * database.NoteDao's callables (ConversationViewModel2's steps, and the members below for V2's
 * NoteCategoryViewModel).
 */
class HistoryRepository(val dao: NotepadDao) {
    private val mutableCategoryList by lazy { mutableCategories(dao) }

    /** The note categories, the same live list on each call (the category screen observes it). */
    fun getCategories() = mutableCategoryList

    /** Adds the category (the new category dialog). */
    fun addCategory(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem) =
        insertCategory(dao, item)

    /** Stores the category's new title. */
    fun updateCategory(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem) =
        updateCategory(dao, item)

    /** Makes the category of this id the selected one (the note editor's pick). */
    fun selectCategory(id: Long) = selectCategory(dao, id)

    /** After the selected category was renamed: the notes show all categories again ('All' selected). */
    fun loadCategories() = selectCategory(dao, "All")

    val categoryList by lazy { dao.getCategories() }

    suspend fun insert(item: NoteCategoryItem) {
        dao.insert(item)
    }

    suspend fun delete(item: NoteCategoryItem) = write(NoteCategoryItemCallable(dao as NoteDao, item, 1))

    suspend fun update(item: NoteCategoryItem) = write(NoteCategoryItemCallable(dao as NoteDao, item, 2))

    suspend fun updateNCSelectedByCategory(category: String) =
        write(CategoryNameCallable(6, dao as NoteDao, category))

    suspend fun updateSelectedNCStatus(id: Long) = write(SelectedNoteCategoryCallable(dao as NoteDao, id, 1))

    private suspend fun write(callable: java.util.concurrent.Callable<Unit>) {
        CoroutinesRoom.execute((dao as NoteDao).__db, true, callable)
    }
}
