package base

import android.content.Context
import android.content.SharedPreferences

/** What V4's screens reach through appComponent(): the app's settings. */
class AppComponent(private val context: Context) {

    fun prefs(): Prefs = Prefs(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    class Prefs(val sharedPreferences: SharedPreferences)

    /** The premium state (V1's: a purchase or the ads-remove flag). */
    fun billingRepository(): BillingRepository = BillingRepository

    object BillingRepository {
        fun isPremium(): Boolean = com.soltafen.all.languages.translator.free.voice.translation.helpers.SubscriptionManager.isPremium()
    }

    /** The app's settings, by the name the menu screen uses. */
    fun sharedPreferenceUtils(): SharedPreferenceUtils = SharedPreferenceUtils(prefs().sharedPreferences)

    class SharedPreferenceUtils(val preferences: SharedPreferences)
}
