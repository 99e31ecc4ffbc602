/*
 * Creates and stores a note stamped with the current time and a day-month-year label, leaving pin,
 * trash and archive at ItemDbNote's defaults.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
import analytics.AnalyticsLogger

import java.text.SimpleDateFormat
import java.util.Date

suspend fun ViewModelDbNotes.insert(
    title: String,
    message: String,
    category: String?,
) {
    val createdAt = System.currentTimeMillis()
    val createdAtLabel = try {
        // The month is abbreviated text, so the label follows the device's default locale.
        SimpleDateFormat("dd-MMM-yyyy").format(Date(createdAt))
    } catch (e: Exception) {
        AnalyticsLogger.logException("getCurrentTimeTAG", e)
        // Fixed label when the date cannot be formatted
        "01-Jan-2024"
    }
    // A null category is stored as "All", the same name getSelectedCategory reports when no
    // category is selected.
    useCase.insertNote(
        ItemDbNote(
            title = title,
            message = message,
            dateTime = createdAt,
            dateTimeTitle = createdAtLabel,
            category = category ?: "All",
        )
    )
}
