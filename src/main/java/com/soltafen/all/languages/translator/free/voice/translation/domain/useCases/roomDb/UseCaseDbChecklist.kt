/*
 * Builds checklist rows for the repository and passes category removal straight to it. insert
 * takes one clock reading for both stored time fields and counts the items whose checked value is
 * 1 into a display string.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbChecklist
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Checklists: a new one dated now with its ticked count, and a category's removal. */
class UseCaseDbChecklist(val repository: RepositoryDbChecklist) {

    suspend fun insert(title: String, items: List<ItemDbTodo>, category: String) {
        // Read once, so dateTime and dateTimeTitle describe the same instant.
        val now = System.currentTimeMillis()
        // ArrayList(items) copies the list, so later changes to the caller's list do not alter
        // this row. An empty list stores "0/0 Items", and 2 of 5 ticked stores "2/5 Items". The
        // month in the title follows the device locale.
        repository.insertChecklist(
            ItemDbChecklist(
                id = 0,
                title = title,
                todoList = ArrayList(items),
                countedItems = "${items.count { it.checked == 1 }}/${items.size} Items",
                dateTime = now,
                dateTimeTitle = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date(now)),
                category = category,
            )
        )
    }

    /**
     * Forwards the category to the repository; what else goes with it is decided there.
     */
    suspend fun deleteCategory(category: ItemDbChecklistCategory) = repository.deleteCategory(category)
}
