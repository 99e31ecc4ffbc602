/*
 * Passes the click to TranslationActivityAB.openAiChat for the held activity and does not set
 * isProcessing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action7(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        TranslationActivityAB.openAiChat(activity)
    }
}
