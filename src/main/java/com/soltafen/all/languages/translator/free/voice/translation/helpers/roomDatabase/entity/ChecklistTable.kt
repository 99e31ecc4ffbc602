package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.entity

/** A checklist_items_table row. */
typealias ChecklistTable = app.db.table.ChecklistItemsTable
