package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import mappers.LanguageMapper

/**
 * Gets all available languages.
 */
suspend fun RepositoryLanguageImpl.getLanguages(): List<LanguageItem> = LanguageMapper.getLanguages()
