/*
 * Stores each emitted category list as it is in mutableCategoryState, not in _state, and never
 * converts it to an immutable list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import kotlinx.coroutines.flow.update

suspend fun ViewModelDbNotes.getAllCategoriesMutable() {
    useCase.getAllCategoriesMutable().collect { list ->
        mutableCategoryState.update {
            list
        }
    }
}
