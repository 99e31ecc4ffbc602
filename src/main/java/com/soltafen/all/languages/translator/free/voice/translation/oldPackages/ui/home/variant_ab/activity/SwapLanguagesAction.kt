package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

internal class SwapLanguagesAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        // Both languages are read before either change callback runs. The source is passed to
        // output and the target to input.
        val config = activity.viewModel.languageConfig
        val inputLang = config.sourceLanguage
        val outputLang = config.targetLanguage
        activity.onInputLanguageChanged(outputLang)
        activity.onOutputLanguageChanged(inputLang)
    }
}
