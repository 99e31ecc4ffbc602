/*
 * Declares server-side text recognition from a bitmap. extractText just delegates, so implementers
 * supply only recognize.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.graphics.Bitmap
import recognition.RecognitionResult

/** The pro (server) text recogniser. */
interface RemoteOcrSource {
    suspend fun recognize(bitmap: Bitmap): RecognitionResult

    suspend fun extractText(bitmap: Bitmap): RecognitionResult = recognize(bitmap)
}
