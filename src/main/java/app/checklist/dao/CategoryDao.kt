package app.checklist.dao

import app.db.table.CategoryTable
import kotlinx.coroutines.flow.Flow

/** category_table access, implemented by [CategoryDaoImpl]. Lists come sorted by order_position. */
interface CategoryDao {
    suspend fun count(): Int

    suspend fun insertAll(categories: List<CategoryTable>)

    fun getAllCategoryListLiveData(): Flow<List<CategoryTable>>

    /** Row count, read on the calling thread. */
    fun getCategoryCount(): Int

    suspend fun addNewCategory(category: CategoryTable)

    suspend fun changeCategoryOrder(id: Long, order: Long)

    /** Renames the category with id [timestamp]. */
    suspend fun updateCategory(timestamp: Long, categoryName: String)

    suspend fun deleteCategory(categoryId: Long)

    // The names helpers.roomDatabase.viewmodels.CategoryViewModel uses.
    fun getAllCategories(): Flow<List<CategoryTable>> = getAllCategoryListLiveData()

    suspend fun insert(category: CategoryTable) = addNewCategory(category)

    suspend fun updateCategoryOrder(id: Long, order: Long) = changeCategoryOrder(id, order)
}
