package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** The purchase state kept in the settings. */
class RepositorySharedPreferenceImpl(val localDataSource: DataSourceLocalPreferences)
