/*
 * Click handler that starts the activity's voice recognition.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class StartVoiceClickAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.startVoiceRecognition()
    }
}
