/*
 * Spends one country detail credit from the countryDetailPoints count in shared preferences and
 * returns a Boolean telling whether a credit was taken.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one country detail credit if any are left and returns whether it did.
 */
internal class DecreaseCountryDetailCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // An absent key defaults to 3 here, so three calls succeed, writing 2, then 1, then 0,
        // before false is returned.
        if (creditsPreferences.sharedPreferences.getLong("countryDetailPoints", 3L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("countryDetailPoints", 3L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("countryDetailPoints", points)
            editor.apply()
            return true
        }
        return false
    }
}
