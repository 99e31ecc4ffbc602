/*
 * Spends one currency converter credit from the currencyConverterPoints count in shared
 * preferences and returns a Boolean telling whether a credit was taken.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Takes one currency converter credit if any are left and returns whether it did.
 */
internal class DecreaseCurrencyConverterCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // An absent key reads as 3, so the first call stores 2.
        if (creditsPreferences.sharedPreferences.getLong("currencyConverterPoints", 3L) > 0L) {
            val sharedPreferences = creditsPreferences.sharedPreferences
            val points = sharedPreferences.getLong("currencyConverterPoints", 3L) - 1L
            val editor = sharedPreferences.edit()
            editor.putLong("currencyConverterPoints", points)
            editor.apply()
            return true
        }
        // Reached when the stored count is 0 or below; the preferences are left untouched.
        return false
    }
}
