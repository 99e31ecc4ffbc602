package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.dao

import app.checklist.dao.ChecklistItemDao

/** The checklist items DAO that [TranslatorDatabase.favoriteDao] hands out. */
typealias FavoriteDao = ChecklistItemDao
