/*
 * Suspends in the caller's coroutine while the item DAO's updateOrderId runs with both ids in
 * order.
 */
package app.viewmodel

internal suspend fun ChecklistItemViewModel.updateOrderIdById(oldId: Long, newId: Long) {
    repository.checklistItemsDao.updateOrderId(oldId, newId)
}
