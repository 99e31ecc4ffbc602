/*
 * Forwards the edited fields to the use case and replaces the note's timestamp with the current
 * time on every edit.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

suspend fun ViewModelDbNotes.update(
    id: Long,
    title: String,
    message: String,
    category: String,
) = useCase.updateNote(
    id = id,
    title = title,
    message = message,
    category = category,
    createdAt = System.currentTimeMillis(),
)
