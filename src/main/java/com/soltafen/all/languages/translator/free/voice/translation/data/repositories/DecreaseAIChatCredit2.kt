/*
 * Spends one AI chat credit from the aiChatPoints count in shared preferences and reports, as a
 * Boolean, whether a credit was taken.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one AI chat credit if any are left and returns whether it did.
 */
internal class DecreaseAIChatCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // An absent key reads as 2, so on a fresh store the first call writes 1 and returns true;
        // at 0 nothing is written and false is returned.
        if (creditsPreferences.sharedPreferences.getLong("aiChatPoints", 2L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("aiChatPoints", 2L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("aiChatPoints", points)
            editor.apply()
            return true
        }
        return false
    }
}
