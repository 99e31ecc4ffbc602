package app.viewmodel2

/** The screens' shared selected-category model; the notes and checklist tabs observe its categoryId. */
typealias CategoryChangeViewModel = CategoryViewModel
