package analytics

/** The name under which V3's screens log: events and screens go to AnalyticsLogger. */
object Analytics {
    fun logEvent(eventName: String) = AnalyticsLogger.logEvent(eventName)

    fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
}
