package languages

/** V3's callers name V3's language list here; it is languagedata.LanguageProvider. */
typealias LanguageProvider = languagedata.LanguageProvider
