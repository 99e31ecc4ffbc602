/*
 * Reports the remaining country detail credits as a Long read from countryDetailPoints, unless the
 * credit preferences report COUNTRY_DETAIL as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining country detail credits, or null while the feature is locked.
 */
internal class GetCountryDetailsCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 3, the same as DecreaseCountryDetailCredit2, so an unset count shows as 3
        // and allows three spends.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.COUNTRY_DETAIL)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("countryDetailPoints", 3L)
    }
}
