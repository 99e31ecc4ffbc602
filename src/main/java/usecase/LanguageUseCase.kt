package usecase

/** FragmentEntranceLanguage names V3's language use case here. */
typealias LanguageUseCase = usecases.LanguageUseCase
