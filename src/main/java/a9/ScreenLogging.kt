package a9

import analytics.AnalyticsLogger

/** Logs that a screen was shown (AnalyticsLogger.logScreen, by the onboarding screen's name). */
fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
