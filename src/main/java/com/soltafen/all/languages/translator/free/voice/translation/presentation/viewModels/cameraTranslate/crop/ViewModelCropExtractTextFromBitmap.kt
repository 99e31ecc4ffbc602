/*
 * Sets textLiveData to Idle, runs recognition on the bitmap, calls the confidence gate's check
 * when recognition fails and a fallback exists, then publishes the result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate.crop

import android.graphics.Bitmap
import state.Idle
import state.RecognitionFailure

internal suspend fun ViewModelCrop.extractTextFromBitmap(bitmap: Bitmap) {
        textLiveData.value = Idle
        val result = textRecognizer.repository.recognize(bitmap)
        if (result is RecognitionFailure && textRecognizer.repository.hasFallback()) {
            confidenceGate.repository.check()
        }
        textLiveData.value = result
    }
