package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** The checklist screen's settings (its layout: list or grid). */
class RepositoryChecklistImpl(val appPreferences: DataSourceLocalPreferences)
