package a2

/** runnables.ScrollRunnable, where the older premium screen imports it from (one class). */
typealias ScrollRunnable = runnables.ScrollRunnable
