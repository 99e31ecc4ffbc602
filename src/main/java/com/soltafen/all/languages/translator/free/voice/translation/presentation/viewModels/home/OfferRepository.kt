package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import android.content.Context

/**
 * The premium offer's end time on home: set when the offer is first shown (OFFER_LENGTH_MS later), kept in the
 * app's settings; the offer has expired once that time has passed.
 */
class OfferRepository(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** When the offer ends (milliseconds since the epoch); the first call starts it. */
    fun offerEndTime(): Long {
        val end = prefs.getLong(KEY, 0L)
        if (end != 0L) return end
        return (System.currentTimeMillis() + OFFER_LENGTH_MS).also { prefs.edit().putLong(KEY, it).apply() }
    }

    fun isOfferExpired(): Boolean = System.currentTimeMillis() >= offerEndTime()

    companion object {
        const val KEY = "offer_end_time"
        const val OFFER_LENGTH_MS = 24 * 60 * 60 * 1000L
    }
}
