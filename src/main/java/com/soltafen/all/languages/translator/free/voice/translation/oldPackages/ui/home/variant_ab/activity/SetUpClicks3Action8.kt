/*
 * Sets isProcessing to true and then calls the static resetToInputState helper, so the flag is
 * already set when the reset runs.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action8(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        activity.isProcessing = true
        TranslationActivityAB.resetToInputState(activity)
    }
}
