/*
 * Passes the click to TranslationActivityAB's static copyResultToClipboard helper for the held
 * activity; it does not set isProcessing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action3(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        TranslationActivityAB.copyResultToClipboard(activity)
    }
}
