/*
 * Exposes category data from the repository's DAO to the UI and runs category writes as coroutines
 * in the view model's scope. The category list is a Flow turned into LiveData, so it refreshes on
 * its own, while the counts are read synchronously.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.db.repository.CategoryRepository
import app.db.table.CategoryTable
import kotlinx.coroutines.launch

class CategoryViewModel(val categoryRepository: CategoryRepository) : ViewModel() {
    val categories: LiveData<List<CategoryTable>> =
        categoryRepository.categoryDao.getAllCategoryListLiveData().asLiveData()

    /**
     * Read once when the view model is built and never refreshed; categoryCount queries again on
     * each access.
     */
    val countNumber = categoryRepository.categoryDao.getCategoryCount()

    fun insertCategory(cat: String) {
         viewModelScope.launch {
            categoryRepository.categoryDao.addNewCategory(
                CategoryTable(cat, System.currentTimeMillis())
            )
        }
    }

    fun updateCategoryOrder(id: Long, order: Long) {
         viewModelScope.launch { categoryRepository.categoryDao.changeCategoryOrder(id, order) }
    }

    /** Same as [updateCategoryOrder]. */
    fun updateOrder(id: Long, order: Long) = updateCategoryOrder(id, order)

    /** Current number of categories, read on the calling thread. */
    val categoryCount: Int
        get() = categoryRepository.categoryDao.getCategoryCount()

    /**
     * Hands the whole list to one DAO call instead of one launch per category.
     */
    fun insertCategories(categoryList: List<CategoryTable>) {
        viewModelScope.launch { InsertCategoryListAction(this@CategoryViewModel, categoryList).invokeSuspend() }
    }
}
