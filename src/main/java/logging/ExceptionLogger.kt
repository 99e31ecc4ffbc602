package logging

import analytics.AnalyticsLogger

/** Exceptions reported under a tag, as the dictionary screens name the app's logger. */
object ExceptionLogger {
    fun logException(tag: String, throwable: Throwable) = AnalyticsLogger.logException(tag, throwable)
}

/** An exception reported under a tag, as V3's common translation screen names it. */
fun recordException(tag: String, throwable: Throwable) = ExceptionLogger.logException(tag, throwable)
