/*
 * Click handler that asks the activity to share its result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class ShareResultAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.shareResult()
    }
}
