/*
 * Connects the checklist screens to a Room-backed use case. Read methods launch a coroutine in
 * viewModelScope that collects a repository Flow and copies each emission into the matching
 * MutableLiveData, so observers keep getting updates until the ViewModel is cleared. Write methods
 * launch coroutines that return nothing to the caller, and the UI sees their effect only through
 * those collected flows. Only getAllByCategory keeps its Job and cancels the earlier one, while
 * each other getter starts one more collector every time it is called.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbChecklist
import java.text.SimpleDateFormat
import java.util.Date
import analytics.AnalyticsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewModelDbChecklist(
    private val useCase: UseCaseDbChecklist
) : ViewModel() {

    // Latest values emitted by the database queries started below
    val allChecklists = MutableLiveData<List<ItemDbChecklist>>()
    val checklistsByCategory = MutableLiveData<List<ItemDbChecklist>>()
    val archiveChecklists = MutableLiveData<List<ItemDbChecklist>>()
    val trashChecklists = MutableLiveData<List<ItemDbChecklist>>()
    val allCategories = MutableLiveData<List<ItemDbChecklistCategory>>()
    /**
     * Fed by getAllCategoriesMutable from its own repository query, separate from allCategories.
     */
    val allCategoriesMutable = MutableLiveData<List<ItemDbChecklistCategory>>()
    /**
     * Null whenever the selected-category flow emits null.
     */
    val selectedCategory = MutableLiveData<ItemDbChecklistCategory?>()

    /**
     * collect suspends for as long as the flow is active, so this coroutine runs until
     * viewModelScope is cancelled.
     */
    fun getAll() {
        viewModelScope.launch {
            useCase.repository.getAllChecklists().collect { allChecklists.value = it }
        }
    }

    fun delete(checklist: ItemDbChecklist) {
        viewModelScope.launch {
            useCase.repository.deleteChecklist(checklist)
        }
    }

    fun insert(name: String, items: List<ItemDbTodo>, category: String?) {
        viewModelScope.launch {
            // A null category is stored under the category name "All".
            useCase.insert(name, items, category ?: "All")
        }
    }

    fun update(checklistId: Long, name: String, items: List<ItemDbTodo>, category: String) {
        viewModelScope.launch {
            // The summary counts items whose checked equals 1. For example, three items with two
            // checked give "2/3 Items", and an empty list gives "0/0 Items". The repository
            // receives a mutable copy of the list and the current time.
            useCase.repository.updateChecklist(
                checklistId,
                name,
                items.toMutableList(),
                "${items.count { it.checked == 1 }}/${items.size} Items",
                category,
                System.currentTimeMillis()
            )
        }
    }

    fun duplicateChecklist(checklist: ItemDbChecklist) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // If formatting throws, the error is logged and a fixed fallback title is used, so the
            // duplicate is still inserted.
            val dateText = try {
                val sdf = SimpleDateFormat("dd-MMM-yyyy")
                sdf.format(Date(now))
            } catch (e: Exception) {
                AnalyticsLogger.logError("getCurrentTimeTAG", e)
                "01-Jan-2024"
            }
            // Only id, dateTime and dateTimeTitle change, and every other field is carried over
            // from the original checklist. The timestamp and title both come from the same now
            // value.
            val duplicate = checklist.copy(
                id = 0,
                dateTime = now,
                dateTimeTitle = dateText
            )
            useCase.repository.insertChecklist(duplicate)
        }
    }

    /**
     * The repository decides the new archive state from the checklist passed in, so a stale copy
     * flips whatever state that copy holds.
     */
    fun toggleArchive(checklist: ItemDbChecklist) {
        viewModelScope.launch {
            useCase.repository.toggleArchive(checklist)
        }
    }

    fun toggleTrash(checklist: ItemDbChecklist) {
        viewModelScope.launch {
            useCase.repository.toggleTrash(checklist)
        }
    }

    fun togglePin(checklist: ItemDbChecklist) {
        viewModelScope.launch {
            useCase.repository.togglePin(checklist)
        }
    }

    fun getChecklistArchiveList() {
        viewModelScope.launch {
            useCase.repository.getArchiveChecklists().collect { archiveChecklists.value = it }
        }
    }

    fun getChecklistTrashList() {
        viewModelScope.launch {
            useCase.repository.getTrashChecklists().collect { trashChecklists.value = it }
        }
    }

    /**
     * Results reach the UI only through the trash flow collected by getChecklistTrashList.
     */
    fun deleteAllTrash() {
        viewModelScope.launch {
            useCase.repository.deleteAllTrash()
        }
    }

    fun getSelectedCategory() {
        viewModelScope.launch {
            useCase.repository.getSelectedCategory().collect { selectedCategory.value = it }
        }
    }

    fun updateSelectedCategory(category: ItemDbChecklistCategory) {
        viewModelScope.launch {
            // Selection is stored by id. The overload without arguments clears it instead.
            useCase.repository.selectCategory(category.id)
        }
    }

    /**
     * Same name as the selecting overload, but it clears the selection, and getSelectedCategory
     * observers then see whatever the flow emits.
     */
    fun updateSelectedCategory() {
        viewModelScope.launch {
            useCase.repository.clearSelectedCategory()
        }
    }

    fun getAllCategories() {
        viewModelScope.launch {
            useCase.repository.getAllCategories().collect { allCategories.value = it }
        }
    }

    fun insertCategory(categoryTitle: String) {
        viewModelScope.launch {
            useCase.repository.insertCategory(
                ItemDbChecklistCategory(
                    title = categoryTitle
                )
            )
        }
    }

    fun deleteCategory(category: ItemDbChecklistCategory) {
        viewModelScope.launch {
            // Deletion goes through the use case, while rename and insert call the repository
            // directly.
            useCase.deleteCategory(category)
        }
    }

    fun updateCategory(categoryId: Long, categoryTitle: String) {
        viewModelScope.launch {
            useCase.repository.updateCategory(categoryId, categoryTitle)
        }
    }

    /**
     * Holds the collector for the category last passed to getAllByCategory, and is null before the
     * first call.
     */
    private var byCategoryJob: Job? = null

    /**
     * Each call cancels the collector started by the previous call before starting a new one, so
     * only the latest category writes to checklistsByCategory.
     */
    fun getAllByCategory(category: String) {
        byCategoryJob?.cancel()
        byCategoryJob = viewModelScope.launch {
            useCase.repository.getAllChecklistsByCategory(category).collect { checklistsByCategory.value = it }
        }
    }

    /**
     * Calls the repository's deleteAllCategories, and both category lists update through their own
     * collectors.
     */
    fun deleteAllCategoriesMutable() {
        viewModelScope.launch {
            useCase.repository.deleteAllCategories()
        }
    }

    fun getAllCategoriesMutable() {
        viewModelScope.launch {
            // Each call adds another collector writing to allCategoriesMutable, because no Job is
            // kept here.
            useCase.repository.getAllCategoriesMutable().collect { allCategoriesMutable.value = it }
        }
    }
}
