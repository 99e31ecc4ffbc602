/*
 * Reports the remaining camera translate credits as a Long read from cameraTranslatePoints, unless
 * the credit preferences report CAMERA_TRANSLATE as locked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the remaining camera translate credits, or null while the feature is locked.
 */
internal class GetCameraTranslateCredit2(
    val repository: RepositoryCredits
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val creditsPreferences = repository.creditsPreferences
        // Uses default 2, the same as DecreaseCameraTranslateCredit2, so an unset count shows as 2
        // here and is spent from 2 there.
        return if (creditsPreferences.isFeatureLocked(FeatureStatus.CAMERA_TRANSLATE)) {
            null
        } else creditsPreferences.sharedPreferences.getLong("cameraTranslatePoints", 2L)
    }
}
