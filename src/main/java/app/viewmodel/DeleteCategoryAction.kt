package app.viewmodel

import kotlin.coroutines.Continuation

class DeleteCategoryAction(val viewModel: CategoryViewModel, val categoryId: Long) : ViewModelLaunchBlock() {
    /** For Java callers that start this block in the view model's scope; [completion] is unused. */
    constructor(
        viewModel: CategoryViewModel,
        categoryId: Long,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(viewModel, categoryId)

    override suspend fun run() = invokeSuspend()

    suspend fun invokeSuspend() {
        val categoryRepository = viewModel.categoryRepository

        // Runs on the caller's coroutine, using the view model's category DAO.
        categoryRepository.categoryDao.deleteCategory(categoryId)
    }
}
