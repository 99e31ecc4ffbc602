/*
 * Click handler that asks the activity to open its output language picker.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class OpenOutputPickerAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.openOutputLanguagePicker()
    }
}
