package utils

/** The logging calls of V3's screens, made on the tag ("tag".logException(e)). */
fun String.logException(throwable: Throwable) = logException(this, throwable)

fun String.logError(throwable: Throwable) = logError(this, throwable)

/** Logs this event name. */
fun String.logEvent() = logEvent(this)

/** A screen's visit, logged as its event (V3's country details). */
fun String.logScreenEvent() = logEvent(this)
