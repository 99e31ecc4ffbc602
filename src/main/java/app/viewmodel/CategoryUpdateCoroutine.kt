/*
 * Holds a timestamp and category name and, when invoked, forwards both to the category DAO's
 * update call.
 */
package app.viewmodel

class CategoryUpdateCoroutine(
    private val viewModel: CategoryViewModel,
    private val timestamp: Long,
    private val categoryName: String
) {
    suspend operator fun invoke() {
        viewModel.categoryRepository.categoryDao.updateCategory(
            timestamp = timestamp,
            categoryName = categoryName
        )
    }
}
