package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltafen.all.languages.translator.free.voice.translation.MyApp

/**
 * The app's analytics: screens, events and button clicks go to Firebase Analytics as events (once
 * the Application has set its context), exceptions and errors to Crashlytics.
 */
object AnalyticsLogger {

    @JvmStatic
    fun logEvent(eventName: String) {
        Log.d("AnalyticsLogger", "event: $eventName")
        MyApp.appContext?.let { FirebaseAnalytics.getInstance(it).logEvent(eventName, Bundle()) }
    }

    @JvmStatic
    fun logScreen(screenName: String) = logEvent(screenName)

    @JvmStatic
    fun logScreenName(screenName: String) = logEvent(screenName)

    @JvmStatic
    fun logEventScreenName(screenName: String) = logEvent(screenName)

    @JvmStatic
    fun logAnalytics(logName: String) = logEvent(logName)

    @JvmStatic
    fun buttonClick(buttonName: String) = logEvent(buttonName)

    @JvmStatic
    fun logException(tag: String, throwable: Throwable) {
        Log.e("AnalyticsLogger", tag, throwable)
        FirebaseCrashlytics.getInstance().log(tag)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) = logException(tag, throwable)
}
