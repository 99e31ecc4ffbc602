package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbNotes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notes database's view model. Its members stand one per file beside it (getAll, insert, togglePin, ...):
 * each runs one step of the use case and puts what it lists into the state.
 */
class ViewModelDbNotes(val useCase: UseCaseDbNotes) : ViewModel() {

    /** What the notes screens show: the notes (all or of one category), the archive, the trash, the categories. */
    data class State(
        val initState: ImmutableList<ItemDbNote> = persistentListOf(),
        val archiveState: ImmutableList<ItemDbNote> = persistentListOf(),
        val trashState: ImmutableList<ItemDbNote> = persistentListOf(),
        val categoryState: ImmutableList<ItemDbNoteCategory> = persistentListOf(),
        val currentCategory: String = "All",
        val currentCategoryId: Int = -1,
    )

    val _state = MutableStateFlow(State())
    val state: StateFlow<State> get() = _state

    /** The categories the user made (those that can be renamed and deleted). */
    val mutableCategoryState = MutableStateFlow<List<ItemDbNoteCategory>>(emptyList())

    /** The selected category, null when none is. */
    val mutableCurrentCategoryState = MutableStateFlow<ItemDbNoteCategory?>(null)
}

/** A category's name (the title it is stored under). */
val ItemDbNoteCategory.name: String get() = title
