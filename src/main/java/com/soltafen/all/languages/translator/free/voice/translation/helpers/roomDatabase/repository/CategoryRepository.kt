package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository

import app.checklist.dao.CategoryDao

/** Hands the view models in ..roomDatabase.viewmodels their DAO. */
class CategoryRepository(val dao: CategoryDao)
