package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.google.android.gms.internal.play_billing.q2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryCameraTranslateImpl.toggleOcrStatus(): Boolean = withContext(Dispatchers.IO) {
    val preferences = creditsPreferences.preferences
    val currentState = preferences.getBoolean("proOcrActivation", false)
    // Store the inverted flag
    q2_2.t(preferences, "proOcrActivation", !currentState)
    // This reads the flag back from preferences instead of returning !currentState, so the result
    // is whatever was stored.
    creditsPreferences.preferences.getBoolean("proOcrActivation", false)
}
