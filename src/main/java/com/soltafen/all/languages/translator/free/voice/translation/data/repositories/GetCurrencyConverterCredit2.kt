/*
 * Reports the remaining currency converter credits as a Long read from currencyConverterPoints,
 * unless the credit preferences report CURRENCY_CONVERTER as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining currency converter credits, or null while the feature is locked.
 */
internal class GetCurrencyConverterCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 3, the same as DecreaseCurrencyConverterCredit2, so an unset count shows as
        // 3 and allows three spends before 0.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.CURRENCY_CONVERTER)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("currencyConverterPoints", 3L)
    }
}
