package analytics

/** Logs that a screen was shown (AnalyticsLogger.logScreen by the currency converter's name). */
fun logScreenView(screenName: String) = AnalyticsLogger.logScreen(screenName)
