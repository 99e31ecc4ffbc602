package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository

import app.checklist.dao.ChecklistDao

/** Hands the view models in ..roomDatabase.viewmodels their DAO. */
class ChecklistRepository(val checklistDao: ChecklistDao)
