/*
 * Passes a stored item id, parent id and checked flag unchanged to updateCheckedByIdOrParentId
 * when invoked.
 */
package app.viewmodel

class ChecklistUpdateCheckedOrParentCoroutine(
    private val viewModel: ChecklistItemViewModel,
    private val itemId: Long,
    private val parentId: Long,
    private val checked: Boolean
) {
    suspend operator fun invoke() {
        viewModel.repository.checklistItemsDao.updateCheckedByIdOrParentId(itemId, parentId, checked)
    }
}
