/*
 * Spends one AI dictionary credit from the aiDictionaryPoints count in shared preferences and
 * returns a Boolean telling whether the count was above zero and was lowered.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one AI dictionary credit if any are left and returns whether it did.
 */
internal class DecreaseAIDictionaryCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        if (creditsPreferences.sharedPreferences.getLong("aiDictionaryPoints", 2L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("aiDictionaryPoints", 2L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("aiDictionaryPoints", points)
            // apply updates the in-memory preferences at once and saves to disk in the background,
            // so a read right after this sees the lowered count.
            editor.apply()
            return true
        }
        return false
    }
}
