package app.viewmodel2

/** The screens' shared colour filter; the notes and checklist tabs observe its collectionColor. */
typealias ColorChangeViewModel = CollectionColorViewModel
