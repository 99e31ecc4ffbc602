/*
 * Delegates language lookups to LanguageMapper and keeps no state of its own.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import mappers.LanguageMapper

/**
 * Gets all available languages.
 */
suspend fun RepositoryLanguageImpl.getLanguages(): List<LanguageItem> = LanguageMapper.getLanguages()

/**
 * Top-level, so it can be called without a repository instance.
 */
suspend fun languages(): List<LanguageItem> {
    return LanguageMapper.languages()
}
