package utils

/** Logs the event to analytics (the home tabs' name for logEvent). */
fun trackEvent(eventName: String) = logEvent(eventName)
