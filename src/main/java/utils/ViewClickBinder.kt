package utils

/** The guarded click binder, imported here under this package (V3's A/B translation tab). */
typealias ViewClickBinder = clicks.ViewClickBinder
