package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.soltafen.all.languages.translator.free.voice.translation.MyApp

/** The name under which V3's screens log: events and screens go to AnalyticsLogger. */
object Analytics {
    /** Starts Firebase Analytics for the app (ActivityEntrance, on its start). */
    fun initialize() {
        MyApp.appContext?.let { FirebaseAnalytics.getInstance(it) }
    }

    /**
     * The offer page's countdown (OfferActivity): the one offer timer that timer.Analytics holds starts again, two
     * minutes ticking each second, with these steps.
     */
    fun initialize(onTick: (Long) -> Unit, onFinish: () -> Unit) {
        timer.Analytics.timer?.cancel()
        timer.Analytics.onTick = onTick
        timer.Analytics.onFinish = onFinish
        timer.Analytics.timer = countdown.OfferCountDownTimer(120000, 1000).start()
    }

    fun logEvent(eventName: String) = AnalyticsLogger.logEvent(eventName)

    fun logScreen(screenName: String) = AnalyticsLogger.logScreen(screenName)
}
