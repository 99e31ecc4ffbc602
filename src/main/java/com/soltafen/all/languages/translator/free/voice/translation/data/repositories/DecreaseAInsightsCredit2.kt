/*
 * Spends one AI insights credit from the aiInsightsPoints count in shared preferences and returns
 * a Boolean telling whether a credit was available.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one AI insights credit if any are left and returns whether it did.
 */
internal class DecreaseAInsightsCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // The default here is 1, not 2: with no stored key, one call writes 0 and returns true,
        // and the next returns false.
        if (creditsPreferences.sharedPreferences.getLong("aiInsightsPoints", 1L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("aiInsightsPoints", 1L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("aiInsightsPoints", points)
            editor.apply()
            return true
        }
        return false
    }
}
