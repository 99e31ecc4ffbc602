/*
 * Spends one camera translate credit from the cameraTranslatePoints count in shared preferences
 * and returns a Boolean telling whether the count was lowered.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one camera translate credit if any are left and returns whether it did.
 */
internal class DecreaseCameraTranslateCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Only a count above zero is decremented, so this path stops at 0 and never writes a
        // negative value; with 2 stored, it writes 1.
        if (creditsPreferences.sharedPreferences.getLong("cameraTranslatePoints", 2L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("cameraTranslatePoints", 2L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("cameraTranslatePoints", points)
            editor.apply()
            return true
        }
        return false
    }
}
