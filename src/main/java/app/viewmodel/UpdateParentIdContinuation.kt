package app.viewmodel

/**
 * Single DAO call with both parent ids; nothing is validated here.
 */
internal suspend fun ChecklistItemViewModel.updateParentIdByParentId(oldParentId: Long, newParentId: Long) {
    repository.checklistItemsDao.updateParentId(oldParentId = oldParentId, newParentId = newParentId)
}
