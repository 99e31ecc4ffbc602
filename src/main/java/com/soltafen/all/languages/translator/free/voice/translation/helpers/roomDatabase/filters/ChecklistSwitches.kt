package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.ChecklistTable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels.ChecklistViewModel

// Category id -1 or 1 ("All") selects every category.
private fun isAllCategories(categoryId: Long) = categoryId == -1L || categoryId == 1L

/** Active checklists of a category. */
class ChecklistCheckSwitch(private val viewModel: ChecklistViewModel) : (Long) -> LiveData<List<ChecklistTable>> {
    override fun invoke(categoryId: Long): LiveData<List<ChecklistTable>> {
        val dao = viewModel.checklistRepository.checklistDao
        return (if (isAllCategories(categoryId)) dao.getActive() else dao.getActiveByCategory(categoryId)).asLiveData()
    }
}

/** Archived checklists of a category. */
class ChecklistArchiveSwitch(private val viewModel: ChecklistViewModel) : (Long) -> LiveData<List<ChecklistTable>> {
    override fun invoke(categoryId: Long): LiveData<List<ChecklistTable>> {
        val dao = viewModel.checklistRepository.checklistDao
        return (if (isAllCategories(categoryId)) dao.getArchived() else dao.getArchivedByCategory(categoryId)).asLiveData()
    }
}

/** Trashed checklists of a category. */
class ChecklistDeletedSwitch(private val viewModel: ChecklistViewModel) : (Long) -> LiveData<List<ChecklistTable>> {
    override fun invoke(categoryId: Long): LiveData<List<ChecklistTable>> {
        val dao = viewModel.checklistRepository.checklistDao
        return (if (isAllCategories(categoryId)) dao.getDeleted() else dao.getDeletedByCategory(categoryId)).asLiveData()
    }
}

/** An Int filters by background colour, a Long by category, a String searches (empty lists all). */
class ChecklistSearchSwitch(private val viewModel: ChecklistViewModel) : (Any) -> LiveData<List<ChecklistTable>> {
    override fun invoke(query: Any): LiveData<List<ChecklistTable>> {
        val dao = viewModel.checklistRepository.checklistDao
        return when (query) {
            is Int -> dao.getByColor(query).asLiveData()
            is Long -> ChecklistCheckSwitch(viewModel).invoke(query)
            else -> (if (TextUtils.isEmpty(query as String)) dao.getActive() else dao.search(query)).asLiveData()
        }
    }
}
