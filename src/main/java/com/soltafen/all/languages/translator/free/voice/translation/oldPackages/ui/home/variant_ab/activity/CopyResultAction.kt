/*
 * Click handler that asks the activity to copy its result to the clipboard.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class CopyResultAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.copyResultToClipboard()
    }
}
