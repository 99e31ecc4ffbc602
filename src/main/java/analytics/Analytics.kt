package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.soltafen.all.languages.translator.free.voice.translation.MyApp

/** The name under which V3's screens log: events and screens go to AnalyticsLogger. */
object Analytics {
    /** Starts Firebase Analytics for the app (ActivityEntrance, on its start). */
    fun initialize() {
        MyApp.appContext?.let { FirebaseAnalytics.getInstance(it) }
    }

    fun logEvent(eventName: String) = AnalyticsLogger.logEvent(eventName)

    fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
}
