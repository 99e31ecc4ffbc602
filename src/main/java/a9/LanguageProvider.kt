package a9

/** V3's language list, imported here under this package (R8's name for it). */
typealias LanguageProvider = languagedata.LanguageProvider
