package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.entity

/** A category_table row. */
typealias CategoryEntity = app.db.table.CategoryTable
