package repository

/** FragmentEntranceLanguage names V3's language repository here. */
typealias LanguageRepositoryImpl = repositories.LanguageRepositoryImpl
