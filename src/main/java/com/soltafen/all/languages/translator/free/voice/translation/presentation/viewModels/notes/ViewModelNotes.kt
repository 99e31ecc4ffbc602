package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryNotesImpl

/** The notes screen's layout (0 list, 1 grid), kept in the settings by the repository. */
class ViewModelNotes(val repository: RepositoryNotesImpl) : ViewModel() {
    val layoutTypeLiveData = MutableLiveData<Int>()

    /** The layout as the notes list screen observes it; read from the settings when the view model is made. */
    val uiState: LiveData<Int> get() = layoutTypeLiveData

    init {
        viewModelScope.launch { fetchLayoutType() }
    }
}
