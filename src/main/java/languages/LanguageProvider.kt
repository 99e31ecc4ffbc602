package languages

/** V3's callers name the program's language list here; it is app.helper.LanguageProvider. */
typealias LanguageProvider = app.helper.LanguageProvider
