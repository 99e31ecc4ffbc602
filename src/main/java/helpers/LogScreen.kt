package helpers

import analytics.AnalyticsLogger

/** Logs that a screen was shown (AnalyticsLogger.logScreen by the history screens' name). */
fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
