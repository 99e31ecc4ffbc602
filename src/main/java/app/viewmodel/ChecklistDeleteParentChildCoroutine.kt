/*
 * Forwards one item id to the DAO's deleteParentChild; must run inside a coroutine.
 */
package app.viewmodel

class ChecklistDeleteParentChildCoroutine(
    private val viewModel: ChecklistItemViewModel,
    private val itemId: Long
) {
    suspend operator fun invoke() {
        viewModel.repository.checklistItemsDao.deleteParentChild(itemId)
    }
}
