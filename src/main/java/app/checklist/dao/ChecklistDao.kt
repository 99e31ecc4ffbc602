package app.checklist.dao

import app.db.table.ChecklistTable
import kotlinx.coroutines.flow.Flow

/**
 * checklist_table access, implemented by [ChecklistDaoImpl]. Active rows have deleted = 0 and
 * archived = 0, archived rows deleted = 0 and archived = 1, trashed rows deleted = 1.
 */
interface ChecklistDao {
    fun insert(checklist: ChecklistTable): Long

    suspend fun update(checklist: ChecklistTable)

    suspend fun deleteById(checklistId: Long)

    /** Takes a row out of the trash and stamps the given edit date and time. */
    suspend fun restore(checklistId: Long, editDate: String, editTime: String)

    /** Trashes a row; [deleteDate] is the day it is purged on. */
    suspend fun moveToTrash(checklistId: Long, deleteDate: String)

    /** Takes a row out of the trash, leaving its edit date and time. */
    suspend fun untrash(checklistId: Long)

    suspend fun setPinned(checklistId: Long, isPinned: Boolean)

    suspend fun setArchived(checklistId: Long, isArchived: Boolean)

    suspend fun setSeen(checklistId: Long, seenDate: String, seenTime: String)

    /** Trashed rows whose deleted_date equals [date]. */
    suspend fun getDeletedOn(date: String): List<ChecklistTable>

    fun getActive(): Flow<List<ChecklistTable>>

    fun getColors(): Flow<List<Int>>

    fun getArchivedByCategory(categoryId: Long): Flow<List<ChecklistTable>>

    fun getArchived(): Flow<List<ChecklistTable>>

    fun getActiveByCategory(categoryId: Long): Flow<List<ChecklistTable>>

    fun getDeleted(): Flow<List<ChecklistTable>>

    fun getDeletedByCategory(categoryId: Long): Flow<List<ChecklistTable>>

    fun getById(checklistId: Long): ChecklistTable?

    fun search(query: String): Flow<List<ChecklistTable>>

    fun getByColor(givenColor: Int): Flow<List<ChecklistTable>>

    // The names helpers.roomDatabase.viewmodels.ChecklistViewModel uses.
    fun getBgColors(): Flow<List<Int>> = getColors()

    suspend fun updatePin(checklistId: Long, isPinned: Boolean) = setPinned(checklistId, isPinned)

    suspend fun updateArchive(checklistId: Long, isArchived: Boolean) = setArchived(checklistId, isArchived)
}
