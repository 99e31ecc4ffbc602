/*
 * Decides whether pro OCR applies: owning the camera-translate feature is enough, otherwise
 * activation plus remaining points are required.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus

suspend fun isProOcr(ocr: RepositoryOcrImpl): Boolean {
    return if (ocr.creditsPreferences.hasFeature(FeatureStatus.CAMERA_TRANSLATE)) {
        true
    } else {
        // Otherwise, check if activated with remaining points
        val cameraTranslatePoints = ocr.creditsPreferences.preferences.getLong("cameraTranslatePoints", 2)
        val proOcrActivation = ocr.creditsPreferences.preferences.getBoolean("proOcrActivation", false)

        // Both must hold: zero or negative points turn pro OCR off even when it is activated.
        cameraTranslatePoints > 0 && proOcrActivation
    }
}
