package app.viewmodel

class DeleteCategoryAction(val viewModel: CategoryViewModel, val categoryId: Long) {
    suspend fun invokeSuspend() {
        val categoryRepository = viewModel.categoryRepository

        // Runs on the caller's coroutine, using the view model's category DAO.
        categoryRepository.categoryDao.deleteCategory(categoryId)
    }
}
