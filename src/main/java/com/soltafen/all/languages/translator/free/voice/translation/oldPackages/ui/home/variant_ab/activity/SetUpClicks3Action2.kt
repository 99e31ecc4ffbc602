/*
 * Marks the activity as busy and then opens the output language picker through a static helper on
 * TranslationActivityAB.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action2(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is set first, so it is already true when the picker helper runs.
        activity.isProcessing = true
        TranslationActivityAB.openOutputLanguagePicker(activity = activity)
    }
}
