/*
 * Completion callback for a chat request that passes the reply text, together with the original
 * text, to handleDictionaryResult.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.model.ChatCompletionResponse

internal class SendChatRequestCallback(
    private val activity: TranslationActivityAB,
    private val originalText: String,
) : (ChatCompletionResponse?, Throwable?) -> Unit {

    override fun invoke(response: ChatCompletionResponse?, error: Throwable?) {
        // On failure it still reports back, with an empty meaning. If both arguments are null,
        // nothing is called.
        if (error != null) {
            activity.handleDictionaryResult("", originalText)
        } else if (response != null) {
            // Only the first choice is read, so the response must hold at least one choice.
            val meaning = response.choices[0].message.content
            activity.handleDictionaryResult(meaning, originalText)
        }
    }
}
