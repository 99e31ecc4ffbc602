/*
 * Selects a category in two steps that run in order: all selections are reset, then the given
 * category's id is marked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

suspend fun ViewModelDbNotes.updateSelectedCategory(category: ItemDbNoteCategory) {
    useCase.resetAllCategorySelections()
    useCase.updateSelectedCategory(category.id)
}
