package languagedata

/** V3's language list (languages.LanguageProvider), imported here under this package. */
typealias LanguageProvider = languages.LanguageProvider
