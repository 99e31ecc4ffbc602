package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseEditChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of the checklist being edited: liveData shows the list after each added, removed or set item. */
class ViewModelEditChecklist(val useCase: UseCaseEditChecklist) : ViewModel() {
    val liveData = MutableLiveData<List<ItemDbTodo>>()

    /** The items as the edit screen observes them. */
    val newList: LiveData<List<ItemDbTodo>> get() = liveData

    /** The checklist's title; once one is picked, isTitleExists answers false: the checklist is saved under it. */
    val title = MutableLiveData<String>()
    val isTitleExists = MutableLiveData<Boolean>()

    fun addIntoCheckList(list: List<ItemDbTodo>) {
        viewModelScope.launch { setList(list) }
    }

    /** Adds an item with text at the end (a blank one for ""). */
    fun addItem(text: String) {
        viewModelScope.launch {
            addItem()
            val last = liveData.value?.lastIndex ?: return@launch
            if (text.isNotEmpty()) updateItem(last, text)
        }
    }

    fun updateTitle(newTitle: String) {
        title.value = newTitle
        isTitleExists.value = false
    }
}
