/*
 * Reports the remaining AI insights credits as a Long read from aiInsightsPoints, unless the
 * credit preferences report AI_INSIGHTS as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining AI insights credits, or null while the feature is locked.
 */
internal class GetAIInsightsCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 1, the same as DecreaseAInsightsCredit2, so an unset count shows as 1 and a
        // single spend brings it to 0.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.AI_INSIGHTS)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("aiInsightsPoints", 1L)
    }
}
