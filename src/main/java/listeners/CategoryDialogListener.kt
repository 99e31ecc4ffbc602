package listeners

/** The new category dialog's answer, under the package the checklist editor imports it from. */
typealias CategoryDialogListener = q9.CategoryDialogListener
