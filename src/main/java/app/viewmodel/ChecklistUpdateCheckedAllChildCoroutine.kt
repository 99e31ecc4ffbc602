/*
 * Hands a stored item id and checked flag to updateCheckedByIdAndAllChild when invoked in a
 * coroutine.
 */
package app.viewmodel

class ChecklistUpdateCheckedAllChildCoroutine(
    private val viewModel: ChecklistItemViewModel,
    private val itemId: Long,
    private val checked: Boolean
) {
    suspend operator fun invoke() {
        viewModel.repository.checklistItemsDao.updateCheckedByIdAndAllChild(itemId, checked)
    }
}
