package logging

import analytics.AnalyticsLogger

/** Exceptions reported under a tag, as the dictionary screens name the app's logger. */
object ExceptionLogger {
    fun logException(tag: String, throwable: Throwable) = AnalyticsLogger.logException(tag, throwable)
}
