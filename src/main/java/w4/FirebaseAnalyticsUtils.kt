package w4

/** Analytics as R8 placed it in w4: events and caught errors go to utils' logEvent and logError. */
object FirebaseAnalyticsUtils {
    fun trackEvent(eventName: String) = utils.logEvent(eventName)

    fun logError(tag: String, throwable: Throwable) = utils.logError(tag, throwable)
}
