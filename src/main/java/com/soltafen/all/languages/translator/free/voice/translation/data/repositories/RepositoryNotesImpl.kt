package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** The notes screen's settings (its layout: list or grid). */
class RepositoryNotesImpl(val creditsPreferences: DataSourceLocalPreferences)
