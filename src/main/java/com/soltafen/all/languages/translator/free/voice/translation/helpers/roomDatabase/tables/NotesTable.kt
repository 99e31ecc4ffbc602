package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables

/** A notes_table row. */
typealias NotesTable = app.db.table.NoteRecord
