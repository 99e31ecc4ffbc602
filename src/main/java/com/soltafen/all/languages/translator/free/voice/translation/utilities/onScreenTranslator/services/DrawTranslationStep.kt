/*
 * Trims the given text and sends it to the service's lazily built translation repository. Every
 * value from the returned flow goes to a TranslationCollector bound to the service, progress bar
 * and text view. invoke suspends until that flow completes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.onScreenTranslator.services

import android.widget.ProgressBar
import com.google.android.material.textview.MaterialTextView
import overlay.TranslationCollector

internal class DrawTranslationStep(
    private val service: ScreenAccessibilityService,
    private val text: String,
    private val progressBar: ProgressBar,
    private val textView: MaterialTextView
) {

    suspend operator fun invoke() {

        val t = text.trim()
        service.lazyRepository.translate(t).collect(
            TranslationCollector(
                service,
                progressBar,
                textView
            )
        )
    }
}
