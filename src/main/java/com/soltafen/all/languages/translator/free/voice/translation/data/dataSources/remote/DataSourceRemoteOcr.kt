/*
 * Forwards a bitmap to the remote OCR source as the pro OCR path.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote

import android.graphics.Bitmap

class DataSourceRemoteOcr(private val source: RemoteOcrSource){
    suspend fun useProOcr(bitmap: Bitmap){
        source.recognize(bitmap)
    }
}
