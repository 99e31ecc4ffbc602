/*
 * Passes one item id to the DAO's deleteById; deleteChecklistItem launches it.
 */
package app.viewmodel

class ChecklistDeleteItemCoroutine(
    private val viewModel: ChecklistItemViewModel,
    private val itemId: Long
) {
    suspend operator fun invoke() {
        viewModel.repository.checklistItemsDao.deleteById(itemId)
    }
}
