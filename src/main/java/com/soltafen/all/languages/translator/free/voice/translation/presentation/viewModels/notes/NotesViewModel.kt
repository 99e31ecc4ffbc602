package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes

/** The notes list screen's layout view model: ViewModelNotes (one class). */
typealias NotesViewModel = ViewModelNotes
