package oi

/** The click handlers of the add-note screen: ni.NotesClickListener (one class). */
typealias NoteClickListener = ni.NotesClickListener
