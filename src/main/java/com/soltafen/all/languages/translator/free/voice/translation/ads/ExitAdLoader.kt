package com.soltafen.all.languages.translator.free.voice.translation.ads

import android.app.Activity

/**
 * Stand-in for V2's exit ad loader (the ad its exit dialog shows, kept in c5.AdState): ads are not rebuilt here,
 * so load requests nothing and onLoaded is not run.
 */
object ExitAdLoader {
    fun load(activity: Activity, adId: String, enabled: Int, isPremium: Boolean, isOnline: Boolean, onLoaded: () -> Unit) {
    }
}
