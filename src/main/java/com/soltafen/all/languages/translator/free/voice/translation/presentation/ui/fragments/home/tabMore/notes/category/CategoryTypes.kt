package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.category

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

/* The names the categories screen gives the notes database's category and the load state. */

typealias UiState<T> = uistate.UiState<T>
typealias NotesCategory = ItemDbNoteCategory
