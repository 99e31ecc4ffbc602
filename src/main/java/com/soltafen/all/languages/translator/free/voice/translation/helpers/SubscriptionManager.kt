package com.soltafen.all.languages.translator.free.voice.translation.helpers

import app.helpers.TranslatePreferences
import com.soltafen.all.languages.translator.free.voice.translation.MyApp

/**
 * The premium state as the app stores it: a purchase or the ads-remove flag.
 */
object SubscriptionManager {
    @JvmStatic
    fun isPremium(): Boolean = TranslatePreferences.getInstance(MyApp.appContext).isPremium
}
