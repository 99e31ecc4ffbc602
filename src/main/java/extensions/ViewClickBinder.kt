package extensions

/** The guarded click binder, imported here under this package. */
typealias ViewClickBinder = clicks.ViewClickBinder
