package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * V3's checklist categories (ChecklistCategoryViewModel, and the category screen through
 * appComponent().viewModel()); the screen's writes run on the IO dispatcher.
 */
class ChecklistRepository2(val dao: ChecklistDao) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** The categories, in the order they were made. */
    val categories by lazy { dao.getCategories() }

    /** Stores the category's new title. */
    fun update(item: ChecklistCategoryItem) {
        scope.launch { dao.updateChecklistCategory(item) }
    }

    /** Makes the category titled title the selected one. */
    fun selectCategory(title: String) {
        scope.launch { dao.updateCLSelectedByCategory(title) }
    }

    /** The categories under the checklists screen's name. */
    val allCategories: LiveData<List<ChecklistCategoryItem>> get() = categories

    private val selectedTitle by lazy { categories.map { list -> list.firstOrNull { it.selected == 1 }?.title ?: "All" } }

    /** The title of the selected category ("All" while none is). */
    fun selectedCategoryTitle(): LiveData<String> = selectedTitle

    /** Makes the category of that id the selected one. */
    fun selectCategory(id: Long) {
        scope.launch { dao.updateCLSelectedStatus(id) }
    }

    // The selection under the checklist editor's names
    fun setSelectedCategoryId(id: Long) = selectCategory(id)
    fun setSelectedCategory(title: String) = selectCategory(title)

    /** Adds the category. */
    fun addCategory(item: ChecklistCategoryItem) {
        scope.launch { dao.insertCategory(item) }
    }
}
