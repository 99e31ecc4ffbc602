/*
 * Declares the checklist and category operations of V3's database. Suspend writes handle single
 * items. LiveData reads split checklists into active, archived and trashed by their trash and
 * archive flags. Two bulk updates move the category selection. ChecklistDao_Impl carries these out
 * with the same SQL as its own strings.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem

/**
 * V3's checklists (checklist_table, the to-do items as JSON) and their categories
 * (checklist_category_table: one selected at a time; mutable 0 for the built-in "All").
 */
@Dao
interface ChecklistDao {
    @Insert
    suspend fun insert(item: CheckListItem): Long

    @Update
    suspend fun update(item: CheckListItem)

    @Delete
    suspend fun delete(item: CheckListItem)

    @Query("DELETE FROM checklist_table WHERE trash = 1")
    suspend fun deleteTrash()

    /**
     * Higher pin comes first, then newer dateTime; trashed rows are left out even when archived.
     */
    @Query("SELECT * FROM checklist_table WHERE trash = 0 AND archive = 0 ORDER BY pin DESC, dateTime DESC")
    fun getChecklists(): LiveData<List<CheckListItem>>

    @Query("SELECT * FROM checklist_table WHERE trash = 0 AND archive = 1 ORDER BY pin DESC, dateTime DESC")
    fun getArchivedChecklists(): LiveData<List<CheckListItem>>

    /**
     * Returns trashed rows whatever their archive flag, newest first; deleteTrash removes exactly
     * these.
     */
    @Query("SELECT * FROM checklist_table WHERE trash = 1 ORDER BY dateTime DESC")
    fun getTrashChecklists(): LiveData<List<CheckListItem>>

    @Insert
    suspend fun insertCategory(item: ChecklistCategoryItem): Long

    @Update
    suspend fun updateChecklistCategory(item: ChecklistCategoryItem)

    @Delete
    suspend fun deleteChecklistCategory(item: ChecklistCategoryItem)

    /**
     * Rewrites every row: rows titled title get 1 and all others get 0. With no match, no category
     * is left selected, and equal titles would all be selected.
     */
    @Query("UPDATE checklist_category_table SET selected = CASE WHEN title = :title THEN 1 ELSE 0 END")
    suspend fun updateCLSelectedByCategory(title: String)

    /**
     * Works the same way by id; an unknown id leaves no category selected.
     */
    @Query("UPDATE checklist_category_table SET selected = CASE WHEN id = :id THEN 1 ELSE 0 END")
    suspend fun updateCLSelectedStatus(id: Long)

    @Query("SELECT * FROM checklist_category_table ORDER BY id")
    fun getCategories(): LiveData<List<ChecklistCategoryItem>>
}
