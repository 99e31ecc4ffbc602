package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.tables

/** A checklist_table row. */
typealias ChecklistTable = app.db.table.ChecklistTable
