package viewmodels

/** The activity's shared view model, imported here under this package (V3's A/B translation tab). */
typealias SharedViewModel = base.SharedViewModel
