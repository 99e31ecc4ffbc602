/*
 * Inserts a whole list of categories through the category DAO in one suspend call;
 * CategoryViewModel.insertCategories launches it.
 */
package app.viewmodel

import app.db.table.CategoryTable

class InsertCategoryListAction(
    val categoryViewModel: CategoryViewModel,
    val categoryList: List<CategoryTable>
) {
    suspend fun invokeSuspend() {
        val categoryRepository = categoryViewModel.categoryRepository

        categoryRepository.categoryDao.insertAll(categoryList)
    }
}
