package utils

/** The analytics events of V3's home tabs and premium screens, under their name (Utils.logEvent). */
object Utils {
    fun logEvent(eventName: String) = utils.logEvent(eventName)
}
