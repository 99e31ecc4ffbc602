/*
 * Reports the remaining AI dictionary credits as a Long read from aiDictionaryPoints, unless the
 * credit preferences report AI_DICTIONARY as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining AI dictionary credits, or null while the feature is locked.
 */
internal class GetAIDictionaryCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 2, the same as DecreaseAIDictionaryCredit2, so an unset count shows as 2
        // here and is spent from 2 there.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.AI_DICTIONARY)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("aiDictionaryPoints", 2L)
    }
}
