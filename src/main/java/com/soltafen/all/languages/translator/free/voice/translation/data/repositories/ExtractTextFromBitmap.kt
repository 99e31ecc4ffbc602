/*
 * Picks remote or local text recognition for a bitmap, depending on the repository's pro OCR
 * check.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import android.graphics.Bitmap
import recognition.RecognitionResult

suspend fun extractTextFromBitmap(
    ocr: RepositoryOcrImpl,
    bitmap: Bitmap
): RecognitionResult {
    return if (ocr.isProOcr()) {
        // Pro OCR sends the bitmap to the remote source instead.
        ocr.remoteSource.extractText(bitmap)
    } else {
        // Use local source for normal OCR
        ocr.localSource.extractText(bitmap)
    }
}
