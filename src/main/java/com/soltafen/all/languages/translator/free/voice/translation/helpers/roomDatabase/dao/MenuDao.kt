package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.dao

import app.checklist.dao.TemplateDao

/** The drawer (feature menu) DAO that [TranslatorDatabase.menuDao] hands out. */
typealias MenuDao = TemplateDao
