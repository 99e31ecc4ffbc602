package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/** V4's language item is the entity ItemLanguage. */
typealias LanguageItem = ItemLanguage

/** The list of languages the app translates. */
class RepositoryLanguageImpl
