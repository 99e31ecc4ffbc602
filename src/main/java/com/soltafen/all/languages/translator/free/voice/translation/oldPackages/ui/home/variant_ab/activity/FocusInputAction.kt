package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import extensions.makeVisible

internal class FocusInputAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        // Moves the current output back into the input for editing.
        val ogAi = activity.ai

        // Copy current output text into the input
        ogAi.simpleInput.inputText.setText(ogAi.outputCard.outputText.text)

        // Request focus on input
        ogAi.simpleInput.inputText.apply {
            // Focus is requested before the delayed keyboard call, so the keyboard opens on this
            // field.
            requestFocus()
            isFocusableInTouchMode = true
            isFocusable = true
        }

        // Show keyboard
        activity.runDelayed(100L, ShowKeyboardAction(activity))

        // Move cursor to end
        ogAi.simpleInput.inputText.setSelection(ogAi.simpleInput.inputText.text.length)

        // Show only input scroll view and the clear button
        ogAi.scrollAiOutput.hide()
        // Both output scroll views go to c_2.V before the input is shown.
        ogAi.scrollOutput.hide()
        ogAi.scrollInput.makeVisible()
        ogAi.simpleInput.voiceButton.hide()
        ogAi.simpleInput.clearButton.makeVisible()
    }
}
