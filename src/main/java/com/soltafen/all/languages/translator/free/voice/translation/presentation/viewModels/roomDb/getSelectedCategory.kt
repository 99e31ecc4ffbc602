/*
 * Follows the selected category: each emission is stored raw in mutableCurrentCategoryState and
 * also reduced to a name and an Int id in _state.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getSelectedCategory() {
    useCase.getSelectedCategory().collect { list ->
        mutableCurrentCategoryState.update {
            list
        }
        // A null emission gives an empty list, which yields "All" and id -1; a category with id 7
        // yields id 7.
        val categoryMap = list?.let { listOf(it) } ?: emptyList()
        _state.update { state ->
            state.copy(
                currentCategory = if (categoryMap.isNotEmpty()) categoryMap.last().name else "All",
                currentCategoryId = if (categoryMap.isNotEmpty()) categoryMap.last().id.toInt() else -1,
            )
        }
    }
}
