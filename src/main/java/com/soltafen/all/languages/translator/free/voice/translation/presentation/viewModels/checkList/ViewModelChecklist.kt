package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import androidx.lifecycle.MutableLiveData
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryChecklistImpl

/** The checklists screen's layout (0 list, 1 grid), kept in the settings by the repository. */
class ViewModelChecklist(val layoutTypeRepository: RepositoryChecklistImpl) : ViewModel() {
    val layoutLiveData = MutableLiveData<Int>()

    /** The checklists as the list screen orders them (the screen observes it; nothing fills it yet). */
    val sortedCheckLists = MutableLiveData<List<ItemDbChecklist>>()
}
