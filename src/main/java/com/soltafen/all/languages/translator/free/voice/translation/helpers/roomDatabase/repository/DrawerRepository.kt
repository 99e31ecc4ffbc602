package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository

import app.checklist.dao.TemplateDao

/** Hands the view models in ..roomDatabase.viewmodels their DAO. */
class DrawerRepository(val drawerDao: TemplateDao)
