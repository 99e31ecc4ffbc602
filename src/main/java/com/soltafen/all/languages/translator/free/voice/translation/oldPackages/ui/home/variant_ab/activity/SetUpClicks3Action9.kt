package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import databinding.TranslationAiBinding

/**
 * Moves the text from the AI input into the simple input and switches the screen back to input
 * mode.
 */
class SetUpClicks3Action9(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        activity.isProcessing = true
        // Cast fails unless the activity currently holds the AI layout binding.
        val aiBinding = activity.binding as TranslationAiBinding

        // Capture the current text from the AI input
        val text = aiBinding.aiInput.aiInputText.text

        // Copy the current AI input text to the simple input field
        aiBinding.simpleInput.simpleInputText
            .setText(text)

        // Focus on the simple input field and position cursor at the end
        aiBinding.simpleInput.simpleInputText
            .apply {
                requestFocus()
                isFocusableInTouchMode = true
                isFocusable = true

                // Show the keyboard after a short delay
                activity.runDelayed(
                    delayMs = 100,
                    onClick = SetUpClicks3Action9Focus(activity),
                )

                // Position cursor at the end of text
                setSelection(this.text.length)
            }

        // Both output views are hidden and only the input view is shown.
        aiBinding.scrollViewTranslationAiOutput.hide()
        aiBinding.scrollViewTranslationOutput.hide()
        aiBinding.scrollViewTranslationInput.show()
        aiBinding.simpleInput.ivSimpleInputVoice.hide()
        aiBinding.simpleInput.ivClear.show()
    }
}
