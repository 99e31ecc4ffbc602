package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** The free uses (credits) left of each AI and travel feature, kept in the settings. */
class RepositoryCredits(val creditsPreferences: DataSourceLocalPreferences)
