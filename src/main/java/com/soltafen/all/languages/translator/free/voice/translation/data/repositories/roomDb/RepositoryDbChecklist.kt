/*
 * Contract between the checklist screens and storage: reads return flows and writes suspend.
 * Checklists can be listed all together, by category, or as the archive or the trash. Categories
 * have a selected one, set by selectCategory, cleared by clearSelectedCategory and observed
 * through getSelectedCategory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo
import kotlinx.coroutines.flow.Flow

/** V4's checklists and their categories as the checklist screens read and change them (lists as flows). */
interface RepositoryDbChecklist {
    fun getAllChecklists(): Flow<List<ItemDbChecklist>>
    /**
     * The category is matched as a string, the same kind of value that updateChecklist stores.
     */
    fun getAllChecklistsByCategory(category: String): Flow<List<ItemDbChecklist>>
    fun getArchiveChecklists(): Flow<List<ItemDbChecklist>>
    fun getTrashChecklists(): Flow<List<ItemDbChecklist>>
    suspend fun insertChecklist(checklist: ItemDbChecklist)
    /**
     * Rewrites the checklist with this id using every field given; countedItems is passed as a
     * string, not a number.
     */
    suspend fun updateChecklist(
        id: Long,
        title: String,
        items: MutableList<ItemDbTodo>,
        countedItems: String,
        category: String,
        dateTime: Long,
    )
    suspend fun deleteChecklist(checklist: ItemDbChecklist)
    /**
     * The toggles take the whole checklist rather than a flag value. The notes' toggles differ:
     * they take the new 0 or 1 and an id.
     */
    suspend fun toggleArchive(checklist: ItemDbChecklist)
    suspend fun toggleTrash(checklist: ItemDbChecklist)
    suspend fun togglePin(checklist: ItemDbChecklist)
    /**
     * Clears every checklist in the trash, whereas deleteChecklist removes only one.
     */
    suspend fun deleteAllTrash()

    fun getAllCategories(): Flow<List<ItemDbChecklistCategory>>
    fun getAllCategoriesMutable(): Flow<List<ItemDbChecklistCategory>>
    /**
     * The flow's value is nullable, so callers must handle there being no selected category.
     */
    fun getSelectedCategory(): Flow<ItemDbChecklistCategory?>
    suspend fun insertCategory(category: ItemDbChecklistCategory)
    suspend fun updateCategory(id: Long, title: String)
    suspend fun deleteCategory(category: ItemDbChecklistCategory)
    suspend fun selectCategory(id: Long)
    suspend fun clearSelectedCategory()
    suspend fun deleteAllCategories()
}
