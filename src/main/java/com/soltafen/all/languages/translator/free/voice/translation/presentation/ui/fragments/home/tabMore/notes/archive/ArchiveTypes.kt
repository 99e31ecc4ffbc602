package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.archive

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

/* The names the archive screen gives the notes database's note and the load state. */

typealias UiState<T> = uistate.UiState<T>
typealias Note = ItemDbNote

val Note.description: String get() = message
val Note.isArchived: Boolean get() = archive == 1
val Note.isFavorite: Boolean get() = pin == 1
val Note.isDeleted: Boolean get() = trash == 1
val Note.createdAt: Long get() = dateTime
val Note.updatedAt: Long get() = dateTime
