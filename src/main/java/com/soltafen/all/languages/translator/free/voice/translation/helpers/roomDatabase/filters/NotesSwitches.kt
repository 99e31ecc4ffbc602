package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.filters

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables.NotesTable
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels.NotesViewModel

// Category id -1 or 1 ("All") selects every category.
private fun isAll(categoryId: Long) = categoryId == -1L || categoryId == 1L

/** Active notes of a category. */
class NotesListSwitch(private val viewModel: NotesViewModel) : (Long) -> LiveData<List<NotesTable>> {
    override fun invoke(categoryId: Long): LiveData<List<NotesTable>> {
        val dao = viewModel.notesRepository.notesDao
        return (if (isAll(categoryId)) dao.getAllNotes() else dao.getNotesByParent(categoryId)).asLiveData()
    }
}

/** Archived notes of a category. */
class NotesArchiveSwitch(private val viewModel: NotesViewModel) : (Long) -> LiveData<List<NotesTable>> {
    override fun invoke(categoryId: Long): LiveData<List<NotesTable>> {
        val dao = viewModel.notesRepository.notesDao
        return (if (isAll(categoryId)) dao.getPinnedNotes() else dao.findNotes(categoryId)).asLiveData()
    }
}

/** Trashed notes of a category. */
class NotesDeletedSwitch(private val viewModel: NotesViewModel) : (Long) -> LiveData<List<NotesTable>> {
    override fun invoke(categoryId: Long): LiveData<List<NotesTable>> {
        val dao = viewModel.notesRepository.notesDao
        return (if (isAll(categoryId)) dao.getDeletedNotes() else dao.getNotesByChecklist(categoryId)).asLiveData()
    }
}

/** An Int filters by background colour, a Long by category, a String searches (empty lists all). */
class NotesSearchSwitch(private val viewModel: NotesViewModel) : (Any) -> LiveData<List<NotesTable>> {
    override fun invoke(query: Any): LiveData<List<NotesTable>> {
        val dao = viewModel.notesRepository.notesDao
        return when (query) {
            is Int -> dao.getNotesByBgColor(query).asLiveData()
            is Long -> NotesListSwitch(viewModel).invoke(query)
            else -> (if (TextUtils.isEmpty(query as String)) dao.getAllNotes() else dao.getNotesByTitle(query)).asLiveData()
        }
    }
}
