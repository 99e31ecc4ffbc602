package app.checklist.dao

import app.db.table.ChecklistItemsTable

/**
 * checklist_items_table access, implemented by [ChecklistItemDaoImpl]. An item with parent_id -1
 * is a top-level row; other rows are sub-items of the row whose id is their parent_id.
 */
interface ChecklistItemDao {
    fun insert(item: ChecklistItemsTable): Long

    /** Items of one checklist, in order_id order. */
    fun getByChecklistId(checklistId: Long): MutableList<ChecklistItemsTable>

    suspend fun deleteById(itemId: Long)

    /** Deletes the item and every sub-item under it. */
    suspend fun deleteParentChild(itemId: Long)

    suspend fun deleteByChecklistId(checklistId: Long)

    suspend fun updateChecked(itemId: Long, checked: Boolean)

    /** Sets the flag on the item and on every sub-item under it. */
    suspend fun updateCheckedByIdAndAllChild(itemId: Long, checked: Boolean)

    /** Sets the flag on the item and on its parent. */
    suspend fun updateCheckedByIdOrParentId(itemId: Long, parentId: Long, checked: Boolean)

    suspend fun updateText(itemId: Long, text: String)

    suspend fun updateParentId(itemId: Long, parentId: Long)

    /** Moves every sub-item of [oldParentId] under [newParentId]. */
    suspend fun updateParentIdByParentId(oldParentId: Long, newParentId: Long)

    suspend fun updateOrderId(itemId: Long, orderId: Long)

    // The name helpers.roomDatabase.viewmodels.ChecklistItemViewModel uses.
    suspend fun updateItemText(itemId: Long, text: String) = updateText(itemId, text)
}
