package a9

/** V3's language list (languages.LanguageProvider), imported here under R8's package name. */
typealias LanguageProvider = languages.LanguageProvider
