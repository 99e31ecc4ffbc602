package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.translations

import android.content.Context

/**
 * The image-text task of V3's translation fragments (ApiBaseFragment): the text read from an image goes to onText
 * until release(), which the fragment calls when it pauses or stops (twice is harmless); afterwards it is cancelled
 * and delivers nothing.
 */
class ContextProvider(private val context: Context, onText: TextListener) {

    fun interface TextListener {
        fun getTextFromImage(text: String)
    }

    private var listener: TextListener? = onText

    @Volatile
    var cancelled = false
        private set

    fun release() {
        cancelled = true
        listener = null
    }
}
