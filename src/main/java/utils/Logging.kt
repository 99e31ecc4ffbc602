package utils

import analytics.AnalyticsLogger

/** Records a caught exception under the caller's tag (Crashlytics through AnalyticsLogger). */
fun logException(tag: String, throwable: Throwable) = AnalyticsLogger.logException(tag, throwable)

/** Records an error under the caller's tag, as logException does. */
fun logError(tag: String, throwable: Throwable) = AnalyticsLogger.logError(tag, throwable)

/** Logs an analytics event by name. */
fun logEvent(eventName: String) = AnalyticsLogger.logEvent(eventName)

/** Logs the screen shown by name. */
fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
