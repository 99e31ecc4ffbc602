/*
 * Hands a bitmap to the AI chat local source's recognize call as the free OCR path.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local

import android.graphics.Bitmap
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.AiChatLocalSource

class DataSourceLocalOcr(private val dataSource: AiChatLocalSource){

    suspend fun useFreeOcr(bitmap: Bitmap){
        dataSource.recognize(bitmap)
    }
}
