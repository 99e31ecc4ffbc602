package app.viewmodel2

/** The screens' shared list span count, set through setColor and observed as color. */
typealias SpanCountViewModel = SpinnerColorViewModel
