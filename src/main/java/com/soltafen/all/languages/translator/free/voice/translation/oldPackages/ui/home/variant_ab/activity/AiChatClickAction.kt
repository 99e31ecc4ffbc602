/*
 * Click handler that forwards to the activity's openAiChat, keeping only the activity reference.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class AiChatClickAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        activity.openAiChat()
    }
}
