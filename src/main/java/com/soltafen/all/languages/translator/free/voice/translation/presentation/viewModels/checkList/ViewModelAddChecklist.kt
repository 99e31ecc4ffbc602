package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.ChecklistUseCase
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of the checklist being written: resultLiveData shows the list after each added or removed item. */
class ViewModelAddChecklist(val checklistUseCase: ChecklistUseCase) : ViewModel() {
    val resultLiveData = MutableLiveData<List<ItemDbTodo>>()

    /** The items as the add screen observes them. */
    val items: LiveData<List<ItemDbTodo>> get() = resultLiveData

    /** The checklist was stored (the screen observes it; nothing stores from here yet). */
    val inserted = MutableLiveData<Boolean>()
}
