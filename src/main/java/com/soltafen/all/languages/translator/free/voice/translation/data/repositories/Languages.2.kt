package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import languagelist.LanguageMapper

suspend fun languages(): List<Language> {
    // Delegates entirely to LanguageMapper and touches no repository state.
    return LanguageMapper.languages()
}
