package datasource

/** FragmentEntranceLanguage names V3's language data source here. */
typealias LanguageDataSource = datasources.LanguageDataSource
