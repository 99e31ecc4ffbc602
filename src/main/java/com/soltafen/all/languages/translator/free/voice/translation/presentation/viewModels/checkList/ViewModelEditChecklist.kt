package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseEditChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of the checklist being edited: liveData shows the list after each added, removed or set item. */
class ViewModelEditChecklist(val useCase: UseCaseEditChecklist) : ViewModel() {
    val liveData = MutableLiveData<List<ItemDbTodo>>()
}
