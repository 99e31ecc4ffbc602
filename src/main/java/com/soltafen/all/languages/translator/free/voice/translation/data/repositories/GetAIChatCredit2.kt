/*
 * Reports the remaining AI chat credits as a Long read from aiChatPoints, unless the credit
 * preferences report the AI_CHAT feature as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining AI chat credits, or null while the feature is locked.
 */
internal class GetAIChatCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 2, the same as DecreaseAIChatCredit2, so an unset count shows as 2 here and
        // is spent from 2 there.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.AI_CHAT)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("aiChatPoints", 2L)
    }
}
