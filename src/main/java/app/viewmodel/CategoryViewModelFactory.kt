package app.viewmodel

/** The factory that builds [CategoryViewModel] from a category repository. */
typealias CategoryViewModelFactory = ArchiveRepository
