package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository

import app.checklist.dao.ChecklistItemDao

/** Hands the view models in ..roomDatabase.viewmodels their DAO. */
class ChecklistItemRepository(val dao: ChecklistItemDao)
