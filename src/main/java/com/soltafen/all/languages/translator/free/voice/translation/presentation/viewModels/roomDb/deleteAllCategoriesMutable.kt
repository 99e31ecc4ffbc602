/*
 * Forwards the delete-all-categories request to the use case and returns its result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbNotes.deleteAllCategoriesMutable() = useCase.deleteAllCategories()
