/*
 * Deletes a single category by handing the given ItemDbNoteCategory to the use case's
 * deleteCategory.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

suspend fun ViewModelDbNotes.deleteCategory(category: ItemDbNoteCategory) = useCase.deleteCategory(category)
