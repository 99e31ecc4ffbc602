/*
 * Forwards the delete-all-trash request to the use case unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbNotes.deleteAllTrash() = useCase.deleteAllTrash()
