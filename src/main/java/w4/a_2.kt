package w4

import analytics.AnalyticsLogger

/** The logging that R8 merged into w4.a_2, under the names V3's checklists screen calls: I0 an exception, F0 a screen. */
object a_2 {
    @JvmStatic
    fun I0(tag: String, throwable: Throwable) = AnalyticsLogger.logException(tag, throwable)

    @JvmStatic
    fun F0(screenName: String) = AnalyticsLogger.logScreen(screenName)
}
