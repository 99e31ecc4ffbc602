/*
 * Sets isProcessing on the activity before starting voice recognition, so the flag is already set
 * when recognition begins.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class VoiceTranslateAction(
    private val activity: TranslationActivityAB,
) : () -> Unit {
    override fun invoke() {
        activity.isProcessing = true
        activity.startVoiceRecognition()
    }
}
