/*
 * Forwards the click to the static speakResult helper for the held activity and leaves
 * isProcessing unchanged.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action4(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        TranslationActivityAB.speakResult(activity)
    }
}
