/*
 * Sets isProcessing, reads the view model's current config and passes its input and output
 * languages back into the activity's two language-change handlers, input handler first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

class SetUpClicks3Action6(
    private val activity: TranslationActivityAB,
) : Function0<Unit> {
    override fun invoke() {
        activity.isProcessing = true
        val config = activity.viewModel.getCurrentConfig()
        val inputLang = config.inputLanguage()
        val outputLang = config.outputLanguage()
        // Both languages are read before either handler runs, so the output handler gets the value
        // from the same config snapshot.
        activity.onInputLanguageChanged(inputLang)
        activity.onOutputLanguageChanged(outputLang)
    }
}
