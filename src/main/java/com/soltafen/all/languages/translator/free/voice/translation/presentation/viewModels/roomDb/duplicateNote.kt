/*
 * Inserts a new note that copies the given note's title, message, category and its pin, trash and
 * archive flags, but stamps it with the current time.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import analytics.AnalyticsLogger

import java.text.SimpleDateFormat
import java.util.Date

suspend fun ViewModelDbNotes.duplicateNote(note: ItemDbNote) {
    // One timestamp feeds both dateTime and the label, so the numeric time and its text come from
    // the same instant.
    val createdAt = System.currentTimeMillis()
    val createdAtLabel = try {
        SimpleDateFormat("dd-MMM-yyyy").format(Date(createdAt))
    } catch (e: Exception) {
        AnalyticsLogger.logException("getCurrentTimeTAG", e)
        // Fixed label when the date cannot be formatted
        "01-Jan-2024"
    }
    // No id is passed, so the copy gets ItemDbNote's default id rather than the source note's.
    useCase.insertNote(
        ItemDbNote(
            title = note.title,
            message = note.message,
            dateTime = createdAt,
            dateTimeTitle = createdAtLabel,
            category = note.category,
            pin = note.pin,
            trash = note.trash,
            archive = note.archive
        )
    )
}
