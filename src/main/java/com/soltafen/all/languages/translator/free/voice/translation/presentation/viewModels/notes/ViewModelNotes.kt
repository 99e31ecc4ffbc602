package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryNotesImpl

/** The notes screen's layout (0 list, 1 grid), kept in the settings by the repository. */
class ViewModelNotes(val repository: RepositoryNotesImpl) : ViewModel() {
    val layoutTypeLiveData = MutableLiveData<Int>()
}
