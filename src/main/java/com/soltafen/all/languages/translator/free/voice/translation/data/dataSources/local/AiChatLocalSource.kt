/*
 * Declares on-device text recognition from a bitmap. extractText just delegates, so implementers
 * supply only recognize.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local

import android.graphics.Bitmap
import recognition.RecognitionResult

/** The on-device text recogniser. */
interface AiChatLocalSource {
    suspend fun recognize(bitmap: Bitmap): RecognitionResult

    suspend fun extractText(bitmap: Bitmap): RecognitionResult = recognize(bitmap)
}
