/*
 * Menu handler that returns the activity to its input state through resetToInputState.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class ResetMenuAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.resetToInputState()
    }
}
