/*
 * Passes the category id and new name straight to the use case.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbNotes.updateCategory(
    id: Long,
    name: String,
) = useCase.updateCategory(
    id = id,
    name = name,
)
