/*
 * Passes oldParentId and newParentId to the item DAO by name, suspending the caller until the DAO
 * call returns.
 */
package app.viewmodel

internal suspend fun ChecklistItemViewModel.updateParentIdByParentId(oldParentId: Long, newParentId: Long) {
    repository.checklistItemsDao.updateParentIdByParentId(oldParentId = oldParentId, newParentId = newParentId)
}
