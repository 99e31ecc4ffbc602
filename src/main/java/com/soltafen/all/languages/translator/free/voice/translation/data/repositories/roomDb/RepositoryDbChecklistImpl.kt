/*
 * Wraps a checklist DAO so every call runs on the IO dispatcher inside a suspend function, letting
 * callers on the main thread await database work without blocking. The toggle methods compute the
 * new flag from the item passed in, so that item must carry the current stored state. Update turns
 * the item list into a JSON string before handing it to the DAO. The only state held is the DAO
 * itself.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import com.google.gson.Gson
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import dao.ChecklistDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryDbChecklistImpl(private val checklistDao: ChecklistDao) {

    suspend fun insert(item: ItemDbChecklist) = withContext(Dispatchers.IO) {
        checklistDao.insert(item)
    }

    suspend fun delete(item: ItemDbChecklist) = withContext(Dispatchers.IO) {
        checklistDao.delete(item)
    }

    suspend fun update(
        id: Long,
        title: String,
        description: String,
        thumbnail: String,
        dateAdd: Long,
        items: ArrayList<String>
    ) = withContext(Dispatchers.IO) {
        // Gson writes the list as a JSON array, so the items milk and eggs are passed on as the
        // text ["milk","eggs"].
        val checklist = Gson().toJson(items)
        checklistDao.update(
            title = title,
            description = description,
            thumbnail = thumbnail,
            dateAdd = dateAdd,
            checklist = checklist,
            id = id
        )
    }

    suspend fun deleteAllTrash() = withContext(Dispatchers.IO) {
        checklistDao.deleteAllTrash()
    }

    suspend fun togglePin(item: ItemDbChecklist) = withContext(Dispatchers.IO) {
        // Flags are 0/1 ints, and any value other than 0 flips to 0, so pin 0 becomes 1 and pin 1
        // becomes 0.
        checklistDao.togglePin(
            pin = if (item.pin == 0) 1 else 0,
            id = item.id
        )
    }

    suspend fun toggleArchive(item: ItemDbChecklist) = withContext(Dispatchers.IO) {
        checklistDao.toggleArchive(
            archive = if (item.archive == 0) 1 else 0,
            id = item.id
        )
    }

    suspend fun toggleTrash(item: ItemDbChecklist) {
        withContext(Dispatchers.IO) {
            val trashId = if (item.trash == 0) 1 else 0
            // Moving to the trash also clears the archive flag
            val archiveId = if (trashId == 1) 0 else item.archive
            // Pin is always passed as 0, so both trashing and restoring unpin the item; for
            // example, trash 0, archive 1 and pin 1 become trash 1, archive 0 and pin 0.
            checklistDao.toggleTrash(trash = trashId, archive = archiveId, pin = 0, id = item.id)
        }
    }

    suspend fun updateCategory(id: Long, category: String) = withContext(Dispatchers.IO) {
        checklistDao.updateCategory(id, category)
    }

    suspend fun updateSelectedCategory(id: Long) {
        withContext(Dispatchers.IO) {
            checklistDao.updateSelectedCategory(id)
        }
        // This block starts only after the first one returns, so the delete always follows the
        // update, and it is skipped if the update throws.
        withContext(Dispatchers.IO) {
            checklistDao.deleteSelectedCategory()
        }
    }

    suspend fun insertCategory(item: ItemDbChecklistCategory) {
        withContext(Dispatchers.IO) {
            checklistDao.insertCategory(item)
        }
    }

    suspend fun deleteCategory(item: ItemDbChecklistCategory) = withContext(Dispatchers.IO) {
        checklistDao.deleteCategory(item)
    }

    suspend fun deleteAllCategoriesMutable() = withContext(Dispatchers.IO) {
        checklistDao.deleteAllCategoriesMutable()
    }
}
